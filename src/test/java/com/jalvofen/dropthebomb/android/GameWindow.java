package com.jalvofen.dropthebomb.android;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * One real game window for all tests (the headless backend has no GL, so it runs under Xvfb).
 * Test steps run on the game's thread between frames. As the game's Adds it records each call.
 */
class GameWindow implements Adds {
	static final GameWindow adds = new GameWindow();
	static Start game;
	final List<String> calls = new CopyOnWriteArrayList<String>();
	boolean SignedIn;

	/** A newly created game, before its first frame. */
	static synchronized Start fresh() throws Exception {
		if (game == null) {
			game = new Start(adds);
			Thread thread = new Thread(() -> {
				Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
				config.setWindowedMode(800, 480);
				config.setForegroundFPS(60);
				new Lwjgl3Application(game, config);
			});
			thread.setDaemon(true);
			thread.start();
			while (Gdx.app == null) {
				Thread.sleep(10);
			}
		}
		return on(() -> {
			adds.calls.clear();
			game.dispose();
			game.create();
			return game;
		});
	}

	static <T> T on(Callable<T> step) throws Exception {
		CompletableFuture<T> result = new CompletableFuture<T>();
		Gdx.app.postRunnable(() -> {
			try {
				result.complete(step.call());
			} catch (Throwable t) {
				result.completeExceptionally(t);
			}
		});
		return result.get(30, TimeUnit.SECONDS);
	}

	static void frames(int count) throws Exception {
		for (int i = 0; i < count; i++) {
			on(() -> null);
		}
	}

	/** Buildings 6, 11, 15 and 18 to 22 break in three hits, the others in two. */
	static int hitsToBreak(Buildings building) {
		return Arrays.asList(6, 11, 15, 18, 19, 20, 21, 22).contains(building.Building_Size) ? 3 : 2;
	}

	/** A tap at (x, y) in game coordinates, through the game's input processor. */
	static void tap(float x, float y) throws Exception {
		on(() -> Gdx.input.getInputProcessor().touchDown((int) x, (int) (480 - y), 0, 0));
	}

	public void displayInterstitial() { calls.add("displayInterstitial"); }
	public void showScores() { calls.add("showScores"); }
	public void signIn() { calls.add("signIn"); SignedIn = true; }
	public void signOut() { calls.add("signOut"); SignedIn = false; }
	public void submitScore(long Score) { calls.add("submitScore " + Score); }
	public void UnlockAchevement(String AcheivmentID) { calls.add("UnlockAchevement " + AcheivmentID); }
	public boolean isSignedIn() { return SignedIn; }
	public void rateGame() { calls.add("rateGame"); }
	public boolean AreWeShowingTheAdds() { return true; }
	public void GameOverDisplayAdds() { calls.add("GameOverDisplayAdds"); }
	public void LoadInTheAddsAtStartOfGame() { calls.add("LoadInTheAddsAtStartOfGame"); }
	public void openURI(String uri) { calls.add("openURI " + uri); }
}
