/*
 * Loads one packed texture atlas and one fall sound through a libGDX AssetManager and exposes them
 * as typed holder objects on a single static instance. init must run first. It queues both files
 * and blocks until they load. It then sets linear filtering on every atlas page and builds these
 * holders from the loaded data: Textures, four building-explosion animations, SmokeTwo and the
 * sound holder. Code such as Bomb reads these holders through Assets.instance, so they are null
 * until init returns. init does not build the inner classes SmokeRing, SmokeOne, Lazor, LazorEnd
 * and Numbers. dispose releases everything the manager loaded.
 */
package com.jalvofen.dropthebomb.android;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetErrorListener;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;

public class Assets implements Disposable, AssetErrorListener {

	/**
	 * Created eagerly at class load; with the private constructor it is the only Assets object, so
	 * every caller reads the same holder fields.
	 */
	public static final Assets instance = new Assets();
	/**
	 * These package-private holders stay null until init builds them from the loaded atlas.
	 */
	BuildingExplosionTwo TheBuildingExplosionTwo;
	BuildingExplosionThree TheBuildingExplosionThree;
	BuildingExplosionFour TheBuildingExplosionFour;
	SmokeTwo The_Smoke_Two;
	Textures TheTextures;
	BuildingExplosion TheBuildingExplosion;
	AssetSounds Sounds;
	/**
	 * Null until init assigns it.
	 */
	private AssetManager assetManager;

	/**
	 * Loads nothing; all resources come in through init.
	 */
	private Assets() {
	}

	/**
	 * findRegions collects every region named ToonExplosion3 in index order; in NORMAL mode at
	 * 0.04 s per frame the animation plays once and then holds its last frame, so 10 regions would
	 * last 0.4 s.
	 */
	public class SmokeRing {
		public final Animation Smoke;

		public SmokeRing(TextureAtlas atlas) {
			Array<AtlasRegion> Regions = atlas.findRegions("ToonExplosion3");
			Smoke = new Animation(0.04f, Regions, Animation.PlayMode.NORMAL);
		}
	}

	/**
	 * LOOP mode wraps the state time, so with 0.04 s frames the animation repeats every frame
	 * count × 0.04 s and never ends.
	 */
	public class SmokeOne {
		public final Animation Smoke;

		public SmokeOne(TextureAtlas atlas) {
			Array<AtlasRegion> Regions = atlas.findRegions("Smoke1");
			Smoke = new Animation(0.04f, Regions, Animation.PlayMode.LOOP);
		}
	}

	public class SmokeTwo {
		public final Animation Smoke;

		public SmokeTwo(TextureAtlas atlas) {
			Array<AtlasRegion> Regions = atlas.findRegions("Smoke6");
			Smoke = new Animation(0.04f, Regions, Animation.PlayMode.LOOP);
		}
	}

	/**
	 * 0.025 s per frame is 40 frames per second, faster than the 0.04 s (25 per second) smoke and
	 * explosion animations.
	 */
	public class Lazor {
		public final Animation The_Lazor;

		public Lazor(TextureAtlas atlas) {
			Array<AtlasRegion> Regions = atlas.findRegions("b");
			The_Lazor = new Animation(0.025f, Regions, Animation.PlayMode.LOOP);
		}
	}

	public class LazorEnd {
		public final Animation The_Lazor_End;

		public LazorEnd(TextureAtlas atlas) {
			Array<AtlasRegion> Regions = atlas.findRegions("sb");
			The_Lazor_End = new Animation(0.025f, Regions, Animation.PlayMode.LOOP);
		}
	}

	/**
	 * The four building-explosion holders differ only in the region name they load and, for
	 * BuildingExplosionThree, the frame time.
	 */
	public class BuildingExplosionTwo {
		public final Animation Explosion;

		public BuildingExplosionTwo(TextureAtlas atlas) {
			Array<AtlasRegion> Regions = atlas.findRegions("2200");
			Explosion = new Animation(0.04f, Regions, Animation.PlayMode.NORMAL);
		}
	}

	public class BuildingExplosionFour {
		public final Animation Explosion;

		public BuildingExplosionFour(TextureAtlas atlas) {
			Array<AtlasRegion> Regions = atlas.findRegions("5000");
			Explosion = new Animation(0.04f, Regions, Animation.PlayMode.NORMAL);
		}
	}

	public class BuildingExplosion {
		public final Animation Explosion;

		public BuildingExplosion(TextureAtlas atlas) {
			Array<AtlasRegion> Regions = atlas.findRegions("3800");
			Explosion = new Animation(0.04f, Regions, Animation.PlayMode.NORMAL);
		}
	}

	public class BuildingExplosionThree {
		public final Animation Explosion;

		public BuildingExplosionThree(TextureAtlas atlas) {
			Array<AtlasRegion> Regions = atlas.findRegions("1900");
			// The f suffix makes this a float division, about 0.0556 s per frame or 18 frames per
			// second; 1 / 18 in int math would give 0.
			Explosion = new Animation((1 / 18f), Regions, Animation.PlayMode.NORMAL);
		}
	}

	public class Numbers {
		public final Animation Two_Fifty;
		public final Animation One_Hundred;

		public Numbers(TextureAtlas atlas) {
			// Declared float so 1 / NumberFps divides as floats and yields about 0.0556 s rather
			// than 0.
			float NumberFps = 18;

			Array<AtlasRegion> Regions = atlas.findRegions("twofifty");
			Two_Fifty = new Animation((1 / NumberFps), Regions, Animation.PlayMode.NORMAL);
			// Reassigning the local variable to a new region list leaves the frames already handed
			// to Two_Fifty untouched.
			Regions = atlas.findRegions("oneh");
			One_Hundred = new Animation((1 / NumberFps), Regions, Animation.PlayMode.NORMAL);
		}
	}

	public class AssetSounds {
		public final Sound Fall;

		/**
		 * am.get throws if fall.ogg has not finished loading, so this holder may be built only
		 * after init's finishLoading.
		 */
		public AssetSounds(AssetManager am) {
			Fall = am.get("fall.ogg", Sound.class);
		}
	}

	/**
	 * Named regions fetched once from the atlas; buildings 6, 11, 15 and 18 to 22 have two blown
	 * regions each, the rest have one.
	 */
	public class Textures {
		public final AtlasRegion Boat;
		public final AtlasRegion Bomb_Dropped_One;
		public final AtlasRegion Bomb_Dropped_Two;
		
		public final AtlasRegion Bomb_Dropped_Three;
		public final AtlasRegion Bomb_Dropped_Four;
		public final AtlasRegion Bomb_Dropped_Five;

		public final AtlasRegion Plane_Two;
		public final AtlasRegion Prop_Small;
		public final AtlasRegion Prop_Large;
		public final AtlasRegion Game_Over;
		public final AtlasRegion Wind_Screen;
		public final AtlasRegion Front_Gear;
		public final AtlasRegion Main_Gear;
		public final AtlasRegion Bomb;
		public final AtlasRegion Small_Plane;
		public final AtlasRegion Plane;
		public final AtlasRegion Building1;
		public final AtlasRegion Building2;
		public final AtlasRegion Building3;
		public final AtlasRegion Building4;
		public final AtlasRegion Building5;
		public final AtlasRegion Building6;
		public final AtlasRegion Building7;
		public final AtlasRegion Building8;
		public final AtlasRegion Building9;
		public final AtlasRegion Building10;
		public final AtlasRegion Building11;
		public final AtlasRegion Building12;
		public final AtlasRegion Building13;
		public final AtlasRegion Building14;
		public final AtlasRegion Building15;
		public final AtlasRegion Building16;
		public final AtlasRegion Building17;
		public final AtlasRegion Building18;
		public final AtlasRegion Building19;
		public final AtlasRegion Building20;
		public final AtlasRegion Building21;
		public final AtlasRegion Building22;

		public final AtlasRegion Building1Blown;
		public final AtlasRegion Building2Blown;
		public final AtlasRegion Building3Blown;
		public final AtlasRegion Building4Blown;
		public final AtlasRegion Building5Blown;
		public final AtlasRegion Building6Blown1;
		public final AtlasRegion Building6Blown2;
		public final AtlasRegion Building7Blown;
		public final AtlasRegion Building8Blown;
		public final AtlasRegion Building9Blown;
		public final AtlasRegion Building10Blown;
		public final AtlasRegion Building11Blown1;
		public final AtlasRegion Building11Blown2;
		public final AtlasRegion Building12Blown;
		public final AtlasRegion Building13Blown;
		public final AtlasRegion Building14Blown;
		public final AtlasRegion Building15Blown1;
		public final AtlasRegion Building15Blown2;
		public final AtlasRegion Building16Blown;
		public final AtlasRegion Building17Blown;
		public final AtlasRegion Building18Blown1;
		public final AtlasRegion Building18Blown2;
		public final AtlasRegion Building19Blown1;
		public final AtlasRegion Building19Blown2;
		public final AtlasRegion Building20Blown1;
		public final AtlasRegion Building20Blown2;
		public final AtlasRegion Building21Blown1;
		public final AtlasRegion Building21Blown2;
		public final AtlasRegion Building22Blown1;
		public final AtlasRegion Building22Blown2;

		/**
		 * findRegion returns the first region with the given name, or null when the atlas lacks
		 * it, so a misspelled name leaves that field null without failing here.
		 */
		public Textures(TextureAtlas atlas) {
			Boat = atlas.findRegion("boat");
			Bomb_Dropped_One = atlas.findRegion("bombs1");
			Bomb_Dropped_Two = atlas.findRegion("bombs2");
			Bomb_Dropped_Three = atlas.findRegion("bombs3");
			Bomb_Dropped_Four = atlas.findRegion("bombs4");
			Bomb_Dropped_Five = atlas.findRegion("bombs5");
			
			Plane_Two = atlas.findRegion("plane2");
			Prop_Small = atlas.findRegion("propsmall");
			Prop_Large = atlas.findRegion("proplarge");
			Game_Over = atlas.findRegion("gameover");
			Wind_Screen = atlas.findRegion("windscreen");
			Front_Gear = atlas.findRegion("frontwheel");
			Main_Gear = atlas.findRegion("mainwheel");
			Bomb = atlas.findRegion("bomb");
			Small_Plane = atlas.findRegion("smallplane");
			Plane = atlas.findRegion("plane");
			Building1 = atlas.findRegion("b1");
			Building2 = atlas.findRegion("b2");
			Building3 = atlas.findRegion("b3");
			Building4 = atlas.findRegion("b4");
			Building5 = atlas.findRegion("b5");
			Building6 = atlas.findRegion("b6");
			Building7 = atlas.findRegion("b7");
			Building8 = atlas.findRegion("b8");
			Building9 = atlas.findRegion("b9");
			Building10 = atlas.findRegion("b10");
			Building11 = atlas.findRegion("b11");
			Building12 = atlas.findRegion("b12");
			Building13 = atlas.findRegion("b13");
			Building14 = atlas.findRegion("b14");
			Building15 = atlas.findRegion("b15");
			Building16 = atlas.findRegion("b16");
			Building17 = atlas.findRegion("b17");
			Building18 = atlas.findRegion("b18");
			Building19 = atlas.findRegion("b19");
			Building20 = atlas.findRegion("b20");
			Building21 = atlas.findRegion("b21");
			Building22 = atlas.findRegion("b22");

			Building1Blown = atlas.findRegion("b1blown");
			Building2Blown = atlas.findRegion("b2blown");
			Building3Blown = atlas.findRegion("b3blown");
			Building4Blown = atlas.findRegion("b4blown");
			Building5Blown = atlas.findRegion("b5blown");
			Building6Blown1 = atlas.findRegion("b6blown1");
			Building6Blown2 = atlas.findRegion("b6blown2");
			Building7Blown = atlas.findRegion("b7blown");
			Building8Blown = atlas.findRegion("b8blown");
			Building9Blown = atlas.findRegion("b9blown");
			Building10Blown = atlas.findRegion("b10blown");
			Building11Blown1 = atlas.findRegion("b11blown1");
			Building11Blown2 = atlas.findRegion("b11blown2");
			Building12Blown = atlas.findRegion("b12blown");
			Building13Blown = atlas.findRegion("b13blown");
			Building14Blown = atlas.findRegion("b14blown");
			Building15Blown1 = atlas.findRegion("b15blown1");
			Building15Blown2 = atlas.findRegion("b15blown2");
			Building16Blown = atlas.findRegion("b16blown");
			Building17Blown = atlas.findRegion("b17blown");
			Building18Blown1 = atlas.findRegion("b18blown1");
			Building18Blown2 = atlas.findRegion("b18blown2");
			Building19Blown1 = atlas.findRegion("b19blown1");
			Building19Blown2 = atlas.findRegion("b19blown2");
			Building20Blown1 = atlas.findRegion("b20blown1");
			Building20Blown2 = atlas.findRegion("b20blown2");
			Building21Blown1 = atlas.findRegion("b21blown1");
			Building21Blown2 = atlas.findRegion("b21blown2");
			Building22Blown1 = atlas.findRegion("b22blown1");
			Building22Blown2 = atlas.findRegion("b22blown2");

		}
	}

	public void init(AssetManager am) {
		assetManager = am;
		// These load calls only queue work; nothing can be fetched until finishLoading below.
		assetManager.load("pics.pack", TextureAtlas.class);
		assetManager.load("fall.ogg", Sound.class);
		// Blocks the calling thread until both queued files are loaded, so the get calls that
		// follow can succeed.
		assetManager.finishLoading();

		// Fetching by file name alone works because the atlas was queued under exactly this name.
		TextureAtlas atlas = assetManager.get("pics.pack");

		// Each atlas page gets linear min and mag filtering, which smooths regions drawn scaled or
		// rotated, as Bomb does with its tilted sprite.
		for (Texture t : atlas.getTextures()) {
			t.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		}

		// The holders are built only after loading finishes; each reads the atlas on its own, so
		// their order here does not matter.
		TheTextures = new Textures(atlas);
		TheBuildingExplosion = new BuildingExplosion(atlas);
		TheBuildingExplosionTwo = new BuildingExplosionTwo(atlas);
		TheBuildingExplosionThree = new BuildingExplosionThree(atlas);
		TheBuildingExplosionFour = new BuildingExplosionFour(atlas);
		The_Smoke_Two = new SmokeTwo(atlas);
		// The sound holder takes the manager instead of the atlas because it fetches fall.ogg by
		// file name.
		Sounds = new AssetSounds(assetManager);
	}

	/**
	 * Logs the failed file name and cause under the tag Assets and does not rethrow.
	 */
	@Override
	public void error(AssetDescriptor asset, Throwable throwable) {
		Gdx.app.error("Assets", "Couldn't load asset " + asset.fileName, throwable);
	}

	/**
	 * Requires init to have run, since assetManager is null before it; disposing the manager frees
	 * the atlas textures and the sound, so every region, animation and Sound in the holders is
	 * unusable afterwards.
	 */
	@Override
	public void dispose() {
		assetManager.dispose();
	}
}
