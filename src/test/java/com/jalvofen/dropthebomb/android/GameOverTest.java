/*
 * Drives the end-of-level and game-over flow in a live game window. GameWindow.fresh rebuilds the
 * game, on runs a step on the game thread, frames waits out frames, and tap sends taps in view
 * coordinates. GameWindow.adds records each Adds call, so the tests compare the service calls in
 * order.
 */
package com.jalvofen.dropthebomb.android;

import static com.jalvofen.dropthebomb.android.GameWindow.adds;
import static com.jalvofen.dropthebomb.android.GameWindow.frames;
import static com.jalvofen.dropthebomb.android.GameWindow.on;
import static com.jalvofen.dropthebomb.android.GameWindow.tap;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;

class GameOverTest {

	/** Flies the plane into the first building with the given score, recording the calls after. */
	private static Start crash(int score) throws Exception {
		Start game = GameWindow.fresh();
		// Drops the LoadInTheAddsAtStartOfGame entry, so the list holds only calls made from the
		// crash on.
		adds.calls.clear();
		on(() -> {
			Start.Score = score;
			// Puts the plane 60 to the left of the first building at height 20, so it flies into
			// it during the three frames below.
			return game.plane.position.set(game.buildings.get(0).getBounds().x - 60, 20);
		});
		frames(3);
		return game;
	}

	@Test
	void clearingTheBuildingsLandsThePlaneAndATapStartsALevelWithOneMore() throws Exception {
		Start game = GameWindow.fresh();
		on(() -> {
			for (Buildings building : game.buildings) {
				for (int hit = 0; hit < GameWindow.hitsToBreak(building); hit++) {
					building.SetHit();
				}
			}
			// Every building is broken and the plane is set back to the left edge, so the loop
			// only has to wait for it to land.
			game.plane.BigPlane = false;
			game.plane.position.x = -199;
			return null;
		});
		for (int frame = 0; frame < 2000 && !on(() -> game.plane.Landed); frame++) {
			frames(1);
		}
		frames(2);
		// Index 0 holds LoadInTheAddsAtStartOfGame from create, so the achievement is the second
		// call.
		assertEquals("UnlockAchevement level_1_cleared", adds.calls.get(1));
		tap(400, 240);
		assertEquals("displayInterstitial", adds.calls.get(2));
		// Level 2 has one building more than level 1's three.
		assertEquals(4, game.buildings.size);
		assertTrue(on(() -> !game.plane.Landed && Start.BuildingsGone == 0));
		assertTrue(Arrays.stream(game.bombs).allMatch(bomb -> bomb.BombNotGone));
	}

	@Test
	void flyingIntoABuildingEndsTheGameAndSubmitsTheScore() throws Exception {
		Start game = crash(30);
		assertTrue(on(() -> game.plane.Dead));
		assertEquals(List.of("submitScore 30", "GameOverDisplayAdds"), adds.calls);
		// y 400 is above the button row at 120 to 160, so this tap presses nothing and adds no
		// call.
		tap(400, 400);
		frames(2);
		assertTrue(on(() -> Arrays.stream(game.bombs).noneMatch(bomb -> bomb.Fire)));
		assertEquals(2, adds.calls.size());
	}

	@Test
	void playStartsAgainAtTheFirstLevelWithScoreZero() throws Exception {
		Start game = crash(50);
		on(() -> Start.The_Amount_For_Level = 5);
		// (160, 140) lies inside the PLAY box; NewGame puts the count back to 3 whatever it was
		// before.
		tap(160, 140);
		assertTrue(on(() -> !game.plane.Dead && Start.Score == 0 && game.buildings.size == 3));
		frames(3);
		assertFalse(on(() -> game.plane.Dead));
	}

	@Test
	void theOtherButtonsCallTheirServices() throws Exception {
		crash(0);
		adds.calls.clear();
		// Taps the centres of SCORES, RATE and SIGN IN; the second SIGN IN tap signs out, because
		// the first one signed in.
		tap(320, 140);
		tap(480, 140);
		tap(640, 140);
		tap(640, 140);
		assertEquals(List.of("showScores", "rateGame", "signIn", "signOut"), adds.calls);
	}
}
