/*
 * Drives one bomber across the screen, one frame at a time. Each Draw call renders the sprite for
 * the current state and then calls Update to move it, so the picture always shows the position
 * from the step before. The big plane flies right at Speed until x passes 820, then comes back
 * left as a small sprite at 6 a frame. On passing -200 it turns back, lower by 35 and rearmed.
 * Once the level's buildings are gone it dives, touches down, skids to a stop and opens its
 * canopy. If Dead is set, PlaneCrash replaces it with an explosion.
 */
package com.jalvofen.dropthebomb.android;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class Plane {
	Vector2 position;
	/**
	 * Pixels added to x each frame while the plane flies right; The_Speed is the value restored on
	 * each new pass.
	 */
	float Speed = 3.0f;
	boolean BigPlane = true;
	boolean Landed = false;
	private float Canopy_Rotation, Wheelsrotation = -90, Dive_rotation;
	private int Prop_Count, Just_One_Time, Sound, Start_Sound, Skid_Sound, Door_Sound;
	private float OldPositionX, OldPositionY;
	float rotation;
	Rectangle Detection;
	float Width, Height, SmallWidth, SmallHeight, PropWidth, PropHeight, WindWidth, WindHeight, Front_Gear_Width, Front_Gear_Height;
	private boolean Coming_In_To_Land = false, Im_Low_Now;
	/**
	 * Height lost at each turn, so from y 400 the passes run at 365, 330 and so on; the drop is
	 * skipped once it would leave y at 20 or less.
	 */
	float Amount_To_Drop_Down = 35, The_Speed = 3f;
	boolean Dead, Im_landing, Lose_Bombs, Reammo;
	private long SoundID;
	
	/**
	 * Reads sprite sizes from Assets.instance, so the assets must be loaded before a Plane is
	 * built; the hit box is 30 pixels narrower and shorter than the big sprite.
	 */
	public Plane(Vector2 position){
		this.position  = position;
		Detection = new Rectangle();
		Width = Assets.instance.TheTextures.Plane.getRegionWidth();
		Height = Assets.instance.TheTextures.Plane.getRegionHeight();
			
		SmallWidth = Assets.instance.TheTextures.Small_Plane.getRegionWidth();
		SmallHeight = Assets.instance.TheTextures.Small_Plane.getRegionHeight();
		
		PropWidth = Assets.instance.TheTextures.Prop_Large.getRegionWidth();
		PropHeight = Assets.instance.TheTextures.Prop_Large.getRegionHeight();
		
		WindWidth = Assets.instance.TheTextures.Wind_Screen.getRegionWidth();
		WindHeight = Assets.instance.TheTextures.Wind_Screen.getRegionHeight();
		
		Front_Gear_Width = Assets.instance.TheTextures.Front_Gear.getRegionWidth();
		Front_Gear_Height = Assets.instance.TheTextures.Front_Gear.getRegionHeight();
		
		Detection.width = Width - 30;
		Detection.height = Height - 30;
		
		TheBangAnimation = Assets.instance.TheBuildingExplosionThree.Explosion;
	}
	float Altitude;
	private boolean Im_Down; 
	Animation TheBangAnimation; float AnimationTime;
	public void Draw(SpriteBatch batch, float deltaTime){
		if (Coming_In_To_Land){
			DrawWheelsDown(batch);
		}
		// Landing: the plane dives on Plane_Two at 4 pixels a frame down to y 70, then glides at
		// 0.3 a frame to the ground and brakes.
		if (Im_landing){
			if (!Im_Low_Now){
				batch.draw(Assets.instance.TheTextures.Plane_Two, position.x, position.y, Width / 2, Height / 2, Width, Height, 1, 1, Dive_rotation);
			}
			if (position.y >= 70 && position.x > -100){
				position.y = position.y - 4;
				StartDive();
				Speed = 2 ;
			}
			// Checked after the dive step in the same frame, so a plane at y 72 drops to 68 and
			// turns low at once.
			if (position.y <= 70 ){
				Im_Low_Now = true;
				if (Just_One_Time == 0){
					Just_One_Time = 1;
					
					Speed = 2;
				
				}
			}
			if (Im_Low_Now){
				Lose_Bombs = true;
				batch.draw(Assets.instance.TheTextures.Plane, position.x, position.y, Width/2, Height/2, Width, Height, 1, 1, rotation);
				DrawCanopy(batch);
				if (Landed != true){
					DrawProp(batch);
				}
				if (position.y >= 0){
					position.y = position.y - .3f;
				}
				// On the ground speed falls by 0.01 a frame, so from 2 it takes about 200 frames
				// to stop; past x 650 it stops at once.
				if (position.y <= 1 ){
					if (Speed >= 0){
						Speed = Speed - .01f;
					}
					if (Skid_Sound == 0 && position.x > 20){
						Start.Skid.play(.3f);
						Skid_Sound =1;
					}
				}
				if (position.y <= 1 && position.x > 650){
					Speed= 0;
				}
				// The wheels are drawn at the top of Draw, so they first appear on the next frame.
				Coming_In_To_Land = true;
				if (Speed <= 0){
					Landed = true;
					Start.Engine.stop();
					if (Door_Sound == 0){
						Start.Door_Open.play(.3f);
						Door_Sound = 1;
					}
				}
				}
		}
		if (Im_landing != true){
		if (BigPlane){
			batch.draw(Assets.instance.TheTextures.Plane, position.x, position.y, Width/2, Height/2, Width, Height, 1, 1, rotation);
			if (Landed != true){
			DrawProp(batch);
			}
			if (Landed){
				batch.draw(Assets.instance.TheTextures.Prop_Large,98 + position.x,8 + position.y, PropWidth/2, PropHeight/2, PropWidth, PropHeight, 1, 1, rotation);
			}
			DrawCanopy(batch);
		}
		}
		
		if (!BigPlane){
			batch.draw(Assets.instance.TheTextures.Small_Plane, position.x, position.y, SmallWidth/2, SmallHeight/2, SmallWidth, SmallHeight, 1, 1, rotation);
		}
		// Movement runs after drawing, so each frame shows where the plane was before this step.
		Update();
		
		if (Dead){
			PlaneCrash(batch,deltaTime);
		}
		
	}
	/**
	 * Tilts the nose down by 0.7 degrees a frame until it passes -42, about 60 frames from level.
	 */
	private void StartDive() {
		if (Dive_rotation > -42){
			Dive_rotation = Dive_rotation - .7f;
		}
		Lose_Bombs =true;
		
	}
	/**
	 * Two gear legs, hinged at their bottom centre, swing from -90 to 0 at 0.5 degrees a frame,
	 * which takes 180 frames.
	 */
	private void DrawWheelsDown(SpriteBatch batch) {
		batch.draw(Assets.instance.TheTextures.Front_Gear, 80 + position.x, position.y, Front_Gear_Width/2, Front_Gear_Height, Front_Gear_Width, Front_Gear_Height, 1, 1, Wheelsrotation);
		batch.draw(Assets.instance.TheTextures.Front_Gear, 30 + position.x, position.y, Front_Gear_Width/2, Front_Gear_Height, Front_Gear_Width, Front_Gear_Height, 1, 1, Wheelsrotation);
		if (Wheelsrotation < 0){
			Wheelsrotation = Wheelsrotation + .5f;
		}
	}
	private void Update() {
		// The engine loop starts once per flight, and SoundID keeps its handle for the later
		// volume and stop calls.
		if (Start_Sound == 0){
			Start_Sound = 1;
			SoundID = Start.Engine.loop(.4f);
		}
		if (BigPlane){
			position.x = position.x + Speed;
		}
		if (!BigPlane){
			position.x = position.x - 6;
		}
		
		// Turnaround past the left edge: the plane drops lower, the bomb count is cleared, Reammo
		// is flagged and speed is restored. Landing can begin only here, at the start of a pass,
		// and only when the buildings gone equal the level's amount.
		if (position.x < -200){
			BigPlane = true;
			// Back on the edge, so a step of 3 right leaves this block and the drop runs once.
			position.x = -200;
			if (position.y - Amount_To_Drop_Down> 20 && !Im_landing){
				position.y = position.y - Amount_To_Drop_Down;
			}
			Start.Engine.setVolume(SoundID, .4f);
			Bomb.BombsDroped = 0;
			Reammo = true;
			Speed = The_Speed;
			if (Start.BuildingsGone == Start.The_Amount_For_Level){
				Im_landing= true;
				Speed = 2f;
			}
		}
		// Past the right edge the plane becomes the small return sprite and its engine plays
		// quieter.
		if (position.x > 820){
			BigPlane = false;
			Start.Engine.setVolume(SoundID, .2f);
		}
	}
	private void DrawCanopy(SpriteBatch batch) {
		if (Landed != true){
			batch.draw(Assets.instance.TheTextures.Wind_Screen, position.x + 30,position.y + 32, WindWidth/2, WindHeight/2, WindWidth, WindHeight, 1, 1, rotation);
		}
		// Once landed, the canopy hinges open near its corner by 0.5 degrees a frame, up to 43.
		if (Landed){
			batch.draw(Assets.instance.TheTextures.Wind_Screen, position.x + 30,position.y + 32, 5, 2, WindWidth, WindHeight, 1, 1, Canopy_Rotation);
			if (Canopy_Rotation < 43){
			Canopy_Rotation = Canopy_Rotation + .5f;
			}
		}
		
		
		
	}
	/**
	 * Swaps the large and small prop images to show spinning: 10 frames large, then 9 small, in a
	 * 19-frame cycle.
	 */
	private void DrawProp(SpriteBatch batch) {
		if (Prop_Count < 10){
			batch.draw(Assets.instance.TheTextures.Prop_Large,98 + position.x,8 + position.y, PropWidth/2, PropHeight/2, PropWidth, PropHeight, 1, 1, rotation);
		}
		if (Prop_Count > 9){
			batch.draw(Assets.instance.TheTextures.Prop_Small,98 + position.x,8 + position.y, PropWidth/2, PropHeight/2, PropWidth, PropHeight, 1, 1, rotation);
		}
		Prop_Count ++;
		if (Prop_Count==19){
			Prop_Count =0;
		}
	}
	/**
	 * Moves the shared hit box onto the plane, 10 pixels up; every caller gets the same Rectangle,
	 * so it changes on the next call.
	 */
	public Rectangle getBounds(){
		Detection.x = position.x;
		Detection.y= position.y + 10;
		return Detection;
	}
	/**
	 * The first call saves the plane's spot, stops the engine and plays the blast. Each call then
	 * holds the plane at y -3000, away from the play area, and plays the explosion at the saved
	 * spot.
	 */
	private void PlaneCrash(SpriteBatch batch, float deltaTime){
		if (Sound==0){
			Sound=1;
			
			OldPositionX = position.x;
			OldPositionY = position.y;
			Start.Engine.stop(SoundID);
			Start.Boom1.play();
		}
		position.y = -3000;
		TextureRegion Frame =(TextureRegion)TheBangAnimation.getKeyFrame(AnimationTime, false);
		
		// An 80 by 80 box scaled 3.5 times about its centre, so the blast spans 280 pixels.
		batch.draw(Frame.getTexture(),50 + OldPositionX,OldPositionY , 40,40, 80 ,80 , 3.5f, 3.5f, 0, 
				Frame.getRegionX(),Frame.getRegionY(),Frame.getRegionWidth(),Frame.getRegionHeight(), false,false);
		AnimationTime = AnimationTime + deltaTime;
		if (TheBangAnimation.isAnimationFinished(AnimationTime)){
			// After the last frame, the blast is moved far left of anywhere the plane flies.
			OldPositionX= -5000;
		}
	}public void Reset(){
		// Starts a fresh flight at (-100, 400) heading right, with the one-shot sound flags, the
		// angles and the animation time cleared.
		AnimationTime = 0;
		Skid_Sound = 0; Door_Sound= 0; Start_Sound = 0; Just_One_Time=0;
		Canopy_Rotation=0; Wheelsrotation=-90; Speed = The_Speed;
		Dive_rotation = 0; Lose_Bombs = false; Im_Low_Now=false;
		Im_landing = false; Coming_In_To_Land = false; Dead = false; BigPlane = true;
		position.x = -100; position.y = 400; Sound=0; AnimationTime=0;
		Landed = false;
	}
}
