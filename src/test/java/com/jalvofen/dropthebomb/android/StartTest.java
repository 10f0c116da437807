/*
 * Checks a freshly rebuilt game's start state, bomb drops, building hits, smoke, ground bursts and
 * the left-edge reload. Every read of game fields goes through GameWindow.on, so it runs on the
 * game thread between frames.
 */
package com.jalvofen.dropthebomb.android;

import static com.jalvofen.dropthebomb.android.GameWindow.frames;
import static com.jalvofen.dropthebomb.android.GameWindow.on;
import static com.jalvofen.dropthebomb.android.GameWindow.tap;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.math.Vector2;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import org.junit.jupiter.api.Test;

class StartTest {

	@Test
	void startsWithAtlasSoundsPlaneBombsAndDistinctBuildings() throws Exception {
		Start game = GameWindow.fresh();
		assertTrue(on(() -> game.plane.position.x < -90 && game.plane.position.y == 400));
		// Goes over every public field of Textures by reflection, so a newly added region is
		// checked too.
		for (Field region : Assets.Textures.class.getFields()) {
			assertNotNull(region.get(Assets.instance.TheTextures), region.getName());
		}
		assertNotNull(Assets.instance.Sounds.Fall);
		assertTrue(Arrays.asList(Start.Engine, Start.Skid, Start.Door_Open, Start.Boom1, Start.Bomb1,
				Start.Bomb2, Start.Bomb3).stream().allMatch(sound -> sound != null));
		// Creating the game makes only one service call.
		assertEquals(List.of("LoadInTheAddsAtStartOfGame"), GameWindow.adds.calls);
		assertEquals(4, game.bombs.length);
		assertEquals(3, game.buildings.size);
		HashSet<Integer> types = new HashSet<Integer>();
		for (int i = 0; i < game.buildings.size; i++) {
			assertTrue(game.buildings.get(i).Building_Size >= 1 && game.buildings.get(i).Building_Size <= 22);
			types.add(game.buildings.get(i).Building_Size);
		}
		// Three different types among three buildings shows that no type was drawn twice.
		assertEquals(3, types.size());
	}

	@Test
	void aTapDropsOneBombOnlyWhileTheBombsHangUnderThePlane() throws Exception {
		Start game = GameWindow.fresh();
		tap(400, 240);
		frames(20);
		// One tap with the bombs showing fires exactly one of the four.
		assertEquals(1, on(() -> Arrays.stream(game.bombs).filter(bomb -> bomb.Fire).count()));
		assertTrue(on(() -> game.bombs[0].position.y < game.plane.position.y - 20));
		// With BigPlane off, BombsShowing is false, so this tap fires nothing and the count stays
		// 1.
		on(() -> game.plane.BigPlane = false);
		tap(400, 240);
		frames(2);
		assertEquals(1, on(() -> Arrays.stream(game.bombs).filter(bomb -> bomb.Fire).count()));
	}

	@Test
	void bombsBreakABuildingInTwoOrThreeHitsForTenABang() throws Exception {
		Start game = GameWindow.fresh();
		Buildings building = game.buildings.get(0);
		int hitsNeeded = GameWindow.hitsToBreak(building);
		int height = building.Height;
		for (int hit = 1; hit <= hitsNeeded; hit++) {
			Bomb bomb = game.bombs[hit - 1];
			// Places the plane so that the bomb's x plus BombOffSetX is 10 inside the building's
			// left edge; each hit uses the next bomb, because the earlier ones are spent.
			on(() -> game.plane.position.set(building.getBounds().x + 10 - bomb.BombOffSetX, 320));
			tap(400, 240);
			for (int frame = 0; frame < 300 && on(() -> bomb.Fire); frame++) {
				frames(1);
			}
			frames(2);
			// Ten points per hit: 10, 20 and then 30 after the third.
			assertEquals(10 * hit, (int) on(() -> Start.Score));
			assertTrue(building.Height < height, "blown texture is lower");
			// BuildingsGone becomes 1 only on the hit that breaks the building.
			assertEquals(hit == hitsNeeded ? 1 : 0, (int) on(() -> Start.BuildingsGone));
		}
	}

	@Test
	void smokeFromAHitLoopsWithoutScoringTheHitAgain() throws Exception {
		Start game = GameWindow.fresh();
		// Building 6 breaks in three hits, so its first hit plays the high bang and starts the smoke.
		Buildings building = new Buildings(new Vector2(100, 0), 6);
		// SmokeAnimationTime is private, so it is read by reflection.
		Field smokeTime = Buildings.class.getDeclaredField("SmokeAnimationTime");
		smokeTime.setAccessible(true);
		assertTrue(on(() -> {
			building.SetHit();
			game.batch.begin();
			// A short first frame, as right after a start, then 40 frames at 60 a second.
			for (int frame = 0; frame <= 40; frame++) {
				building.Draw(game.batch, frame == 0 ? 0.005f : 1 / 60f);
			}
			game.batch.end();
			// True only if the smoke time is still below one run of its animation after 0.005 +
			// 40/60, about 0.672 seconds, of drawing.
			return smokeTime.getFloat(building) < building.SmokeAnimation.getAnimationDuration();
		}));
		// One SetHit scores once, even though the building was drawn 41 times.
		assertEquals(10, (int) on(() -> Start.Score));
	}

	@Test
	void aMissedBombBurstsOnTheGroundUntilItsAnimationEnds() throws Exception {
		Start game = GameWindow.fresh();
		Bomb bomb = game.bombs[0];
		tap(400, 240);
		// Waits, up to 2000 frames, until the bomb has stopped falling and its burst has ended.
		for (int frame = 0; frame < 2000 && on(() -> bomb.Fire || bomb.Hit_Floor); frame++) {
			frames(1);
		}
		// Only DeathBang moves AnimationTime, so the burst was drawn.
		assertTrue(on(() -> !bomb.Hit_Floor && bomb.AnimationTime > 0 && Start.Score == 0));
	}

	@Test
	void atTheLeftEdgeThePlaneDrops35AndCarriesItsBombsAgain() throws Exception {
		Start game = GameWindow.fresh();
		on(() -> {
			game.plane.BigPlane = false;
			// x -199 with BigPlane off is the left-edge case that drops the plane and reloads it.
			game.plane.position.set(-199, 400);
			for (Bomb bomb : game.bombs) {
				bomb.BombNotGone = false;
			}
			return null;
		});
		frames(5);
		// 400 - 35 = 365.
		assertEquals(365, (float) on(() -> game.plane.position.y));
		// Reammo is already false again, because render clears it after reloading.
		assertTrue(on(() -> game.plane.BigPlane && game.plane.position.x > -200 && !game.plane.Reammo));
		assertTrue(on(() -> Arrays.stream(game.bombs).allMatch(bomb -> bomb.BombNotGone)));
	}
}
