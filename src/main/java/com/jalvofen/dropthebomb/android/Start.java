/*
 * Runs one game session: create builds the view, sounds, plane, four bombs, button boxes and
 * building types, then starts a game. The input processor turns each touch into a Tap in view
 * coordinates. render draws everything each frame and checks plane against buildings and bombs
 * against buildings and ground. render and Tap share the Level_Cleared, Game_Over and plane flags:
 * render sets them, and the next Tap or NewGame acts on them and clears them.
 */
package com.jalvofen.dropthebomb.android;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

/**
 * The game: a plane with four bombs over a level of buildings, on an 800 by 480 screen. A level
 * starts with The_Amount_For_Level buildings, each type 1 to 22 at most once. Once the plane has
 * landed a tap starts the next level with one more building; once it has crashed the game over
 * screen shows until PLAY is tapped.
 */
public class Start extends ApplicationAdapter {
	/**
	 * Static so other classes can reach them; create makes them and dispose releases them.
	 */
	static Sound Engine, Skid, Door_Open, Boom1, Bomb1, Bomb2, Bomb3;
	/**
	 * Static counters shared with other classes; NewGame zeroes Score and NewLevel zeroes
	 * BuildingsGone.
	 */
	static int Score, BuildingsGone, BuildingsDead, The_Amount_For_Level;

	final Adds adds;
	OrthographicCamera camera;
	SpriteBatch batch;
	BitmapFont font;
	Plane plane;
	Bomb[] bombs = new Bomb[4];
	Array<Buildings> buildings = new Array<Buildings>();
	/**
	 * Type ids are 1 to 22, so Building_Types[k] holds type k + 1; its IvBeenDone flag marks a
	 * type already used in the current level.
	 */
	BuildingRandomTest[] Building_Types = new BuildingRandomTest[22];
	/**
	 * Ground x of each bomb's burst, by bomb index, kept so DeathBang keeps drawing there over
	 * later frames.
	 */
	float[] Bang_X = new float[4];
	int Level;
	boolean Level_Cleared, Game_Over;
	String[] Button_Names = {"PLAY", "SCORES", "RATE", "SIGN IN"};
	/**
	 * Hit boxes of the game-over buttons in view coordinates, matched by index to Button_Names and
	 * Press.
	 */
	Rectangle[] Buttons = new Rectangle[4];

	public Start(Adds adds) {
		this.adds = adds;
	}

	@Override
	public void create() {
		camera = new OrthographicCamera();
		camera.setToOrtho(false, 800, 480);
		batch = new SpriteBatch();
		font = new BitmapFont();
		AssetManager am = new AssetManager();
		am.setErrorListener(Assets.instance);
		Assets.instance.init(am);

		Engine = Gdx.audio.newSound(Gdx.files.internal("engine.ogg"));
		Skid = Gdx.audio.newSound(Gdx.files.internal("skid.ogg"));
		Door_Open = Gdx.audio.newSound(Gdx.files.internal("dooropen.ogg"));
		Boom1 = Gdx.audio.newSound(Gdx.files.internal("boom1.ogg"));
		Bomb1 = Gdx.audio.newSound(Gdx.files.internal("bomb1.ogg"));
		Bomb2 = Gdx.audio.newSound(Gdx.files.internal("bomb2.ogg"));
		Bomb3 = Gdx.audio.newSound(Gdx.files.internal("bomb3.ogg"));
		adds.LoadInTheAddsAtStartOfGame();

		plane = new Plane(new Vector2(-100, 400));
		for (int i = 0; i < bombs.length; i++) {
			// For i = 0 to 3 the two values are 30 and -8, 44 and -12, 58 and -8, 72 and -12; y
			// 1000 starts each bomb above the 480-high view.
			bombs[i] = new Bomb(new Vector2(0, 1000), 30 + i * 14, -8 - (i % 2) * 4);
			bombs[i].TheAnimation = Assets.instance.TheBuildingExplosion.Explosion;
		}
		for (int i = 0; i < Buttons.length; i++) {
			// Four 120 by 40 boxes at y 120 to 160, starting at x 100, 260, 420 and 580.
			Buttons[i] = new Rectangle(100 + i * 160, 120, 120, 40);
		}
		for (int i = 0; i < Building_Types.length; i++) {
			Building_Types[i] = new BuildingRandomTest(i + 1);
		}
		// Must come after the loops above, because NewLevel resets the plane and bombs and draws
		// from Building_Types.
		NewGame();

		Gdx.input.setInputProcessor(new InputAdapter() {
			@Override
			public boolean touchDown(int screenX, int screenY, int pointer, int button) {
				// Flips screen y, which counts down from the top, to view y, which counts up, and
				// scales to 800 by 480, so Tap and Buttons use the same coordinates.
				Vector3 touch = camera.unproject(new Vector3(screenX, screenY, 0));
				Tap(touch.x, touch.y);
				return true;
			}
		});
	}

	void NewGame() {
		Score = 0;
		Level = 1;
		The_Amount_For_Level = 3;
		Game_Over = false;
		NewLevel();
	}

	/**
	 * Puts up The_Amount_For_Level new buildings side by side on the ground, no type twice.
	 */
	void NewLevel() {
		BuildingsGone = 0;
		Level_Cleared = false;
		buildings.clear();
		for (BuildingRandomTest type : Building_Types) {
			type.IvBeenDone = false;
		}
		for (int i = 0; i < The_Amount_For_Level; i++) {
			BuildingRandomTest type;
			do {
				// Redraws until an unused type comes up; this only ends while The_Amount_For_Level
				// is at most 22, and Tap caps it at 6.
				type = Building_Types[MathUtils.random(Building_Types.length - 1)];
			} while (type.IvBeenDone);
			type.IvBeenDone = true;
			// The multiply runs before the integer division: 3 buildings stand at x 100, 300 and
			// 500, and 5 at 100, 220, 340, 460 and 580.
			buildings.add(new Buildings(new Vector2(100 + i * 600 / The_Amount_For_Level, 0), type.WhichBuilding()));
		}
		plane.Reset();
		Reammo();
	}

	private void Reammo() {
		for (Bomb bomb : bombs) {
			bomb.BombNotGone = true;
		}
	}

	/**
	 * The bombs hang under the plane only while it flies right as the big plane and is not about
	 * to land.
	 */
	private boolean BombsShowing() {
		return plane.BigPlane && !plane.Lose_Bombs;
	}

	void Tap(float x, float y) {
		// While dead, only the buttons respond, and a tap outside them does nothing.
		if (plane.Dead) {
			for (int i = 0; i < Buttons.length; i++) {
				if (Buttons[i].contains(x, y)) {
					Press(i);
				}
			}
			return;
		}
		if (Level_Cleared) {
			adds.displayInterstitial();
			Level++;
			// Level 1 has 3 buildings, level 2 has 4, level 3 has 5, and every level after that
			// has 6.
			The_Amount_For_Level = Math.min(The_Amount_For_Level + 1, 6);
			NewLevel();
			return;
		}
		if (BombsShowing()) {
			for (Bomb bomb : bombs) {
				// Fires only the first bomb still loaded and not already falling, so a tap drops
				// at most one; once all four are gone, taps do nothing until Reammo.
				if (!bomb.Fire && bomb.BombNotGone) {
					bomb.Fire = true;
					break;
				}
			}
		}
	}

	private void Press(int button) {
		switch (button) {
		case 0:
			NewGame();
			break;
		case 1:
			adds.showScores();
			break;
		case 2:
			adds.rateGame();
			break;
		case 3:
			if (adds.isSignedIn()) {
				adds.signOut();
			} else {
				adds.signIn();
			}
			break;
		}
	}

	@Override
	public void render() {
		float delta = Gdx.graphics.getDeltaTime();
		Gdx.gl.glClearColor(0.55f, 0.8f, 0.95f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		for (Buildings building : buildings) {
			building.Draw(batch, delta);
			if (!plane.Dead && building.getBounds().overlaps(plane.getBounds())) {
				plane.Dead = true;
			}
		}
		plane.Draw(batch, delta);
		// The plane raises this flag; clearing it here reloads the bombs only once.
		if (plane.Reammo) {
			Reammo();
			plane.Reammo = false;
		}
		// Level_Cleared stays true until the next level, so the achievement is sent on the first
		// landed frame only.
		if (plane.Landed && !Level_Cleared) {
			Level_Cleared = true;
			adds.UnlockAchevement("level_" + Level + "_cleared");
		}
		for (int i = 0; i < bombs.length; i++) {
			Bomb bomb = bombs[i];
			// Read before Draw, because a bomb that reached the ground is only seen by its Fire
			// flag turning false during Draw.
			boolean Falling = bomb.Fire && !bomb.Hit_Object;
			float x = bomb.position.x + bomb.BombOffSetX;
			bomb.Draw(batch, plane.position.x, plane.position.y, plane.Speed, delta, BombsShowing());
			// Still falling before Draw and no longer fired after it: it reached the ground.
			if (Falling && !bomb.Fire) {
				Bang_X[i] = x;
				bomb.Hit_Floor = true;
				bomb.AnimationTime = 0;
			}
			// Hit_Floor stays true until the explosion animation ends, so the burst is drawn at
			// Bang_X over several frames.
			if (bomb.Hit_Floor) {
				bomb.DeathBang(Bang_X[i], 0, batch, delta);
				bomb.Hit_Floor = !bomb.TheAnimation.isAnimationFinished(bomb.AnimationTime);
			}
			for (Buildings building : buildings) {
				// The first building overlapped in list order takes the hit; Hit_Object then stops
				// that bomb hitting again or counting as a ground landing.
				if (bomb.Fire && !bomb.Hit_Object && bomb.getBounds().overlaps(building.getBounds())) {
					building.SetHit();
					bomb.Hit_Object = true;
				}
			}
		}
		font.draw(batch, "SCORE " + Score, 20, 465);
		if (plane.Dead) {
			// Game_Over is only reset by NewGame, so the score is submitted once per crash.
			if (!Game_Over) {
				Game_Over = true;
				adds.submitScore(Score);
				if (adds.AreWeShowingTheAdds()) {
					adds.GameOverDisplayAdds();
				}
			}
			AtlasRegion over = Assets.instance.TheTextures.Game_Over;
			batch.draw(over, 400 - over.getRegionWidth() / 2, 240 - over.getRegionHeight() / 2);
			font.draw(batch, "SCORE " + Score, 0, 190, 800, Align.center, false);
			// Reread every frame so the label follows sign-in and sign-out.
			Button_Names[3] = adds.isSignedIn() ? "SIGN OUT" : "SIGN IN";
			for (int i = 0; i < Buttons.length; i++) {
				font.draw(batch, Button_Names[i], Buttons[i].x, Buttons[i].y + 25, Buttons[i].width, Align.center, false);
			}
		}
		batch.end();
	}

	@Override
	public void dispose() {
		batch.dispose();
		font.dispose();
		for (Sound sound : new Sound[] {Engine, Skid, Door_Open, Boom1, Bomb1, Bomb2, Bomb3}) {
			sound.dispose();
		}
		Assets.instance.dispose();
	}
}
