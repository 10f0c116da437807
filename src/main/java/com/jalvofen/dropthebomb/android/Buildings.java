/*
 * Models one building that takes either two or three hits, with the constructor's size number
 * choosing its intact and damaged textures, drawn size and hit box from Assets.instance. Callers
 * call SetHit for each hit, which lowers the hit count, swaps in the damaged height and arms one
 * of three explosion effects. Draw, called each frame with a time delta, renders the texture for
 * the current count, advances any armed explosion and the smoke, and on the last stage pins the
 * building to y = 0 and bumps the static counters on Start once. getBounds returns the hit-test
 * rectangle for the current stage and moves it far off screen once no hits are left. Each
 * explosion helper plays a sound and adds 10 to Start.Score on its first frame, then clears its
 * own flags when its animation ends.
 */
package com.jalvofen.dropthebomb.android;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class Buildings {
	
	/**
	 * Textures for each stage: intact, first damaged and, only for the three-stage sizes 6, 11,
	 * 15, 18, 19, 20, 21 and 22, second damaged. The_Building3 stays null for the other sizes, and
	 * Draw reads it only when Three_Bits is set.
	 */
	TextureRegion The_Building;
	TextureRegion The_Building2;
	TextureRegion The_Building3;
	
	/**
	 * Holds the constructor's 1 to 22 choice; both Init and SetHit branch on it to find textures
	 * and heights.
	 */
	int Building_Size;
	Vector2 position;
	/**
	 * Width keeps the intact region's width at every stage, while SetHit replaces Height with the
	 * damaged region's height, so each stage is drawn at the intact width and its own height.
	 */
	int Width;
	int Height;
	/**
	 * Elapsed times passed to getKeyFrame for the high, first and second explosions and for the
	 * smoke; each returns to zero when its animation finishes.
	 */
	private float AnimationTimeHigh;
	float AnimationTime;
	private float AnimationTime2;
	private float SmokeAnimationTime;
	float AnimationTimeSmoke;
	private boolean Building_Hit;
	/**
	 * Hit-test rectangle handed out by getBounds. Init fixes its width at
	 * Building_Detection_Width, so it can be narrower than the drawn texture, and its height
	 * follows Height through each stage.
	 */
	Rectangle Building;
	private boolean Building_Gone;
	/**
	 * Hit box width: 50 for most sizes, 60 for size 6 and 80 for size 8.
	 */
	private float Building_Detection_Width;
	/**
	 * Latches after the final stage so that Draw, which runs every frame, adds the destruction to
	 * the Start counters only once.
	 */
	private int One_Time;
	/**
	 * Turns on in the first frame of either earlier-stage explosion and turns off when Draw
	 * reaches the final stage.
	 */
	private boolean Smoke;
	/**
	 * Set by SetHit to arm an explosion and cleared by the matching Bomb_Hit method when its
	 * animation ends; Draw checks them every frame.
	 */
	private boolean First_Stage_Hit;
	private boolean First_Stage_Hit_High;
	/**
	 * This is the number of hits left. The Init method raises it to 3 for the three-stage sizes.
	 * Draw and SetHit pick textures and explosions by matching it against 3, 2, 1 and 0.
	 */
	private int Hits = 2;
	private boolean Two_Bits;
	/**
	 * Selects the three-stage switch in Draw; Init sets it together with Hits = 3.
	 */
	private boolean Three_Bits;
	
	/**
	 * Offsets from position to the hit box corner. The X offset also places the explosions, and
	 * SetHit zeroes the Y offset after any hit, so from then on the box starts at position.y.
	 */
	private int BuildingX_Offset;
	private int BuildingY_Offset;
	
	
	/**
	 * All three explosion animations point to the same asset, but each keeps its own timer, so two
	 * effects can show different frames at once.
	 */
	Animation TheBangAnimation;
	Animation TheBangAnimation2;
	Animation TheBangAnimationHigh;
	Animation SmokeAnimation;
	/**
	 * Each latches in the first frame of its explosion so the sound and the 10-point bonus happen
	 * once per run, and returns to 0 when the run ends.
	 */
	private int Sound;
	private int Sound2;
	private int Sound3;
	
	/**
	 * Stop SetHit from rearming an explosion that is still playing; the Bomb_Hit methods clear
	 * them at the end.
	 */
	private int One_Time_Bang;
	private int One_Time_Bang2;
	private int One_Time_Bang_High;
	
	private boolean Second_Stage_Hit;
	/**
	 * Sets the explosions' height: each one draws at a fixed lift plus half this value above
	 * position.y. SetHit copies Height into it, and Draw sets it to -30 on the final stage.
	 */
	private int Building_Height;

	
	/**
	 * Starting coordinates copied in the constructor; position itself can change later, because
	 * Draw sets position.y to 0.
	 */
	float OldX;
	float OldY;
	float RebuildTime;
	boolean IvBeenCounted;
	
	
	/**
	 * Which_One must be 1 to 22. Any other value matches no branch in the Init method, which leaves
	 * the textures null and Width and Height at zero. The position vector is stored as given, not
	 * copied, so setting position.y here also changes the caller's vector.
	 */
	public Buildings(Vector2 position, int Which_One) {
		
		this.position = position;
		OldX = position.x;
		OldY = position.y;
		Building_Size = Which_One;
		// The rectangle must exist before Init, which writes its width and height.
		Building = new Rectangle();		
		Init();
	}
	
	

	
	/**
	 * Reads Assets.instance, so those assets must be loaded before any Buildings is made. The size
	 * branches test distinct values, so at most one runs; each sets the intact region's size, the
	 * textures, the hit box width and the offsets.
	 */
	private void Init()
	{
		TheBangAnimation = Assets.instance.TheBuildingExplosionTwo.Explosion;
		TheBangAnimation2 = Assets.instance.TheBuildingExplosionTwo.Explosion;
		TheBangAnimationHigh = Assets.instance.TheBuildingExplosionTwo.Explosion;
		SmokeAnimation = Assets.instance.The_Smoke_Two.Smoke;

		if (Building_Size == 1)
		{
			Width = Assets.instance.TheTextures.Building1.getRegionWidth();
			Height = Assets.instance.TheTextures.Building1.getRegionHeight();
			
			The_Building = Assets.instance.TheTextures.Building1;
			The_Building2 = Assets.instance.TheTextures.Building1Blown;
			Building_Detection_Width = 50;
			BuildingX_Offset = 10;
			BuildingY_Offset = -20;
		}
		
		if (Building_Size == 2)
		{
			Width = Assets.instance.TheTextures.Building2.getRegionWidth();
			Height = Assets.instance.TheTextures.Building2.getRegionHeight();
			
			The_Building = Assets.instance.TheTextures.Building2;
			The_Building2 = Assets.instance.TheTextures.Building2Blown;	
			Building_Detection_Width = 50;
			BuildingX_Offset = 10;
			BuildingY_Offset = -30;
		}
		
		if (Building_Size == 3)
		{
			Width = Assets.instance.TheTextures.Building3.getRegionWidth();
			Height = Assets.instance.TheTextures.Building3.getRegionHeight();
			
			The_Building = Assets.instance.TheTextures.Building3;
			The_Building2 = Assets.instance.TheTextures.Building3Blown;
			Building_Detection_Width = 50;
			// Sizes 3 and 4 set no Y offset, so their hit box starts at position.y even before a
			// hit.
			BuildingX_Offset = 15;
		}
		
		if (Building_Size == 4)
		{
			Width = Assets.instance.TheTextures.Building4.getRegionWidth();
			Height = Assets.instance.TheTextures.Building4.getRegionHeight();
			
			The_Building = Assets.instance.TheTextures.Building4;
			The_Building2 = Assets.instance.TheTextures.Building4Blown;
			Building_Detection_Width = 50;
			BuildingX_Offset = 20;
		}
		
		if (Building_Size == 5)
		{
			Width = Assets.instance.TheTextures.Building5.getRegionWidth();
			Height = Assets.instance.TheTextures.Building5.getRegionHeight();
			
			The_Building = Assets.instance.TheTextures.Building5;
			The_Building2 = Assets.instance.TheTextures.Building5Blown;
			Building_Detection_Width = 50;
			BuildingX_Offset = 10;
			BuildingY_Offset = -30;
		}
			
		if (Building_Size == 6)
		{
			Width = Assets.instance.TheTextures.Building6.getRegionWidth();
			Height = Assets.instance.TheTextures.Building6.getRegionHeight();
			
			The_Building = Assets.instance.TheTextures.Building6;
			The_Building2 = Assets.instance.TheTextures.Building6Blown1;
			The_Building3 = Assets.instance.TheTextures.Building6Blown2;
			Building_Detection_Width = 60;
			BuildingX_Offset = 10;
			BuildingY_Offset = -40;
			
			// Three-stage sizes get one more hit. Sizes without this line keep the default of 2.
			Hits = 3;
			Three_Bits = true;
		}
		
		if (Building_Size == 7)
		{
			Width = Assets.instance.TheTextures.Building7.getRegionWidth();
			Height = Assets.instance.TheTextures.Building7.getRegionHeight();
			
			The_Building = Assets.instance.TheTextures.Building7;
			The_Building2 = Assets.instance.TheTextures.Building7Blown;
			Building_Detection_Width = 50;
			BuildingX_Offset = 10;
			BuildingY_Offset = -40;
		}
		
		if (Building_Size == 8)
		{
			Width = Assets.instance.TheTextures.Building8.getRegionWidth();
			Height = Assets.instance.TheTextures.Building8.getRegionHeight();
			
			The_Building = Assets.instance.TheTextures.Building8;
			The_Building2 = Assets.instance.TheTextures.Building8Blown;
			Building_Detection_Width = 80;
			BuildingX_Offset = 10;
			BuildingY_Offset = -40;
		}
		
		if (Building_Size == 9)
		{
			Width = Assets.instance.TheTextures.Building9.getRegionWidth();
			Height = Assets.instance.TheTextures.Building9.getRegionHeight();
			
			The_Building = Assets.instance.TheTextures.Building9;
			The_Building2 = Assets.instance.TheTextures.Building9Blown;
			Building_Detection_Width = 50;
			BuildingX_Offset = 20;
			BuildingY_Offset = -40;
		}
		
		if (Building_Size == 10)
		{
			Width = Assets.instance.TheTextures.Building10.getRegionWidth();
			Height = Assets.instance.TheTextures.Building10.getRegionHeight();
			
			The_Building = Assets.instance.TheTextures.Building10;
			The_Building2 = Assets.instance.TheTextures.Building10Blown;
			Building_Detection_Width = 50;
			BuildingX_Offset = 10;
			BuildingY_Offset = -40;
		}
		
		if (Building_Size == 11)
		{
			Width = Assets.instance.TheTextures.Building11.getRegionWidth();
			Height = Assets.instance.TheTextures.Building11.getRegionHeight();
			
			The_Building = Assets.instance.TheTextures.Building11;
			The_Building2 = Assets.instance.TheTextures.Building11Blown1;
			The_Building3 = Assets.instance.TheTextures.Building11Blown2;
			Building_Detection_Width = 50;
			BuildingX_Offset = 10;
			BuildingY_Offset = -40;
			
			Hits = 3;
			Three_Bits = true;
		}
		
		if (Building_Size == 12)
		{
			Width = Assets.instance.TheTextures.Building12.getRegionWidth();
			Height = Assets.instance.TheTextures.Building12.getRegionHeight();
			
			The_Building = Assets.instance.TheTextures.Building12;
			The_Building2 = Assets.instance.TheTextures.Building12Blown;
			Building_Detection_Width = 50;
			BuildingX_Offset = 10;
			BuildingY_Offset = -40;
		}
		
		if (Building_Size == 13)
		{
			Width = Assets.instance.TheTextures.Building13.getRegionWidth();
			Height = Assets.instance.TheTextures.Building13.getRegionHeight();
			
			The_Building = Assets.instance.TheTextures.Building13;
			The_Building2 = Assets.instance.TheTextures.Building13Blown;
			Building_Detection_Width = 50;
			BuildingX_Offset = 10;
			BuildingY_Offset = -40;
		}
		
		if (Building_Size == 14)
		{
			Width = Assets.instance.TheTextures.Building14.getRegionWidth();
			Height = Assets.instance.TheTextures.Building14.getRegionHeight();
			
			The_Building = Assets.instance.TheTextures.Building14;
			The_Building2 = Assets.instance.TheTextures.Building14Blown;
			Building_Detection_Width = 50;
			BuildingX_Offset = 10;
			BuildingY_Offset = -40;
		}
		
		if (Building_Size == 15)
		{
			Width = Assets.instance.TheTextures.Building15.getRegionWidth();
			Height = Assets.instance.TheTextures.Building15.getRegionHeight();
			
			The_Building = Assets.instance.TheTextures.Building15;
			The_Building2 = Assets.instance.TheTextures.Building15Blown1;
			The_Building3 = Assets.instance.TheTextures.Building15Blown2;
			Building_Detection_Width = 50;
			BuildingX_Offset = 10;
			BuildingY_Offset = -40;
			
			Hits = 3;
			Three_Bits = true;
		}
		
		if (Building_Size == 16)
		{
			Width = Assets.instance.TheTextures.Building16.getRegionWidth();
			Height = Assets.instance.TheTextures.Building16.getRegionHeight();
			
			The_Building = Assets.instance.TheTextures.Building16;
			The_Building2 = Assets.instance.TheTextures.Building16Blown;
			Building_Detection_Width = 50;
			BuildingX_Offset = 10;
			BuildingY_Offset = -40;
		}
		
		if (Building_Size == 17)
		{
			Width = Assets.instance.TheTextures.Building17.getRegionWidth();
			Height = Assets.instance.TheTextures.Building17.getRegionHeight();
			
			The_Building = Assets.instance.TheTextures.Building17;
			The_Building2 = Assets.instance.TheTextures.Building17Blown;
			Building_Detection_Width = 50;
			BuildingX_Offset = 10;
			BuildingY_Offset = -40;
		}
		
		if (Building_Size == 18)
		{
			Width = Assets.instance.TheTextures.Building18.getRegionWidth();
			Height = Assets.instance.TheTextures.Building18.getRegionHeight();
			
			The_Building = Assets.instance.TheTextures.Building18;
			The_Building2 = Assets.instance.TheTextures.Building18Blown1;
			The_Building3 = Assets.instance.TheTextures.Building18Blown2;
			Building_Detection_Width = 50;
			BuildingX_Offset = 10;
			BuildingY_Offset = -40;
			
			Hits = 3;
			Three_Bits = true;
		}
		
		if (Building_Size == 19)
		{
			Width = Assets.instance.TheTextures.Building19.getRegionWidth();
			Height = Assets.instance.TheTextures.Building19.getRegionHeight();
			
			The_Building = Assets.instance.TheTextures.Building19;
			The_Building2 = Assets.instance.TheTextures.Building19Blown1;
			The_Building3 = Assets.instance.TheTextures.Building19Blown2;
			Building_Detection_Width = 50;
			BuildingX_Offset = 0;
			BuildingY_Offset = -40;
			
			Hits = 3;
			Three_Bits = true;
		}
		
		if (Building_Size == 20)
		{
			Width = Assets.instance.TheTextures.Building20.getRegionWidth();
			Height = Assets.instance.TheTextures.Building20.getRegionHeight();
			
			The_Building = Assets.instance.TheTextures.Building20;
			The_Building2 = Assets.instance.TheTextures.Building20Blown1;
			The_Building3 = Assets.instance.TheTextures.Building20Blown2;
			Building_Detection_Width = 50;
			BuildingX_Offset = 10;
			BuildingY_Offset = -40;
			
			Hits = 3;
			Three_Bits = true;
		}
		
		if (Building_Size == 21)
		{
			Width = Assets.instance.TheTextures.Building21.getRegionWidth();
			Height = Assets.instance.TheTextures.Building21.getRegionHeight();
			
			The_Building = Assets.instance.TheTextures.Building21;
			The_Building2 = Assets.instance.TheTextures.Building21Blown1;
			The_Building3 = Assets.instance.TheTextures.Building21Blown2;
			Building_Detection_Width = 50;
			BuildingX_Offset = 35;
			BuildingY_Offset = -40;
			
			Hits = 3;
			Three_Bits = true;
		}
		
		if (Building_Size == 22)
		{
			Width = Assets.instance.TheTextures.Building22.getRegionWidth();
			Height = Assets.instance.TheTextures.Building22.getRegionHeight();
			
			The_Building = Assets.instance.TheTextures.Building22;
			The_Building2 = Assets.instance.TheTextures.Building22Blown1;
			The_Building3 = Assets.instance.TheTextures.Building22Blown2;
			Building_Detection_Width = 50;
			BuildingX_Offset = 10;
			BuildingY_Offset = -10;
			
			Hits = 3;
			Three_Bits = true;
		}
		
		// Height and the detection width are known only after the branches; a size outside 1 to 22
		// leaves a zero-sized box.
		Building.width = Building_Detection_Width;
		Building.height = Height;
		
		
	}
	
	
	
	/**
	 * Issues batch.draw calls, so it must run between the batch's begin and end. delta advances
	 * the explosion and smoke timers.
	 */
	public void Draw(SpriteBatch batch,float delta)
	{
		
		if (!Three_Bits)
		{
		
			// Two-stage sizes: Hits 2 shows the intact texture, 1 the damaged one, and 0 draws no
			// building.
			switch(Hits)
			{
	
			
			case 2:
					// With origin at half the size, scale 1 and rotation 0, this draws the region
					// at position with Width by Height; Width / 2 uses integer division.
					batch.draw(The_Building, position.x, position.y,
								Width / 2, Height / 2, Width, Height, 1, 1, 0);
				break;
			
			case 1:
					batch.draw(The_Building2, position.x, position.y,
								Width / 2, Height / 2, Width, Height, 1, 1, 0);
				break;	
				
			case 0:
					// Pinning y to 0 also moves the caller's vector and drops the later explosions
					// to the ground: with Building_Height -30, the final explosion draws at y = 20
					// + 0 - 15 = 5.
					position.y = 0;
					
						// Count the building as destroyed only once
						if (One_Time == 0)
						{
							Start.BuildingsDead++;
							One_Time = 1;
							Building_Gone = true;
							Building_Height = -30;
							Start.BuildingsGone++;
							// Smoke goes off here, before the explosion calls below run, and
							// Bomb_Hit_BangTwo never turns it back on.
							Smoke = false;
						}
						
				break;
			}
			
		}
		
		if (Three_Bits)
		{
			// Three-stage sizes add a second damaged texture at Hits 1.
			switch(Hits)
			{
			
					
			
			case 3:
					batch.draw(The_Building, position.x, position.y,
								Width / 2, Height / 2, Width, Height, 1, 1, 0);
				break;
			case 2:
				batch.draw(The_Building2, position.x, position.y,
							Width / 2, Height / 2, Width, Height, 1, 1, 0);
			break;	
			
			case 1:
				batch.draw(The_Building3, position.x, position.y,
						Width / 2, Height / 2, Width, Height, 1, 1, 0);
		break;	
			
			case 0:
					position.y = 0;
					
						// Count the building as destroyed only once
						if (One_Time == 0)
						{
							Start.BuildingsDead++;
							One_Time = 1;
							Building_Gone = true;
							Building_Height = -30;
							Start.BuildingsGone++;
							Smoke = false;
						}
						
				break;
			}
			
		}
		
		// Smoke is drawn before the explosions, so they render on top of it.
		if (Smoke)
		{
			Smoke(batch, delta);
		}
		
		// Every armed explosion runs in the same frame, and each method advances only its own
		// timer.
		if (First_Stage_Hit_High)
		{
		
			Bomb_Hit_Bang_High(batch, delta);
		}
		
		if (First_Stage_Hit)
		{
		
			Bomb_Hit_Bang(batch, delta);
		}
		
		if (Second_Stage_Hit)
		{
		
			Bomb_Hit_BangTwo(batch, delta);
		}
		
		

		
	}
	
	/**
	 * Lowers Hits by one on each call, with no lower limit. Once the count passes zero, no height
	 * or explosion branch matches, Draw's switches have no case for it, and getBounds leaves the
	 * rectangle where it last put it.
	 */
	public void SetHit()
	{

		
		
			Building_Hit = true;
			Hits--;
			
			// Two-stage sizes take the damaged height on any hit. The call at Hits 0 reads the
			// same region again, so Height does not change.
			if (Building_Size == 1)
			{
			Height = Assets.instance.TheTextures.Building1Blown.getRegionHeight();
			}
			
			if (Building_Size == 2)
			{
			Height = Assets.instance.TheTextures.Building2Blown.getRegionHeight();
			}
			
			if (Building_Size == 3)
			{
			Height = Assets.instance.TheTextures.Building3Blown.getRegionHeight();
			}
			
			if (Building_Size == 4)
			{
			Height = Assets.instance.TheTextures.Building4Blown.getRegionHeight();
			}
			
			if (Building_Size == 5)
			{
			Height = Assets.instance.TheTextures.Building5Blown.getRegionHeight();
			}
			
			// Three-stage sizes take the first damaged height at Hits 2 and the second at Hits 1.
			// At Hits 0 neither branch matches, so Height keeps the second damaged value.
			if (Building_Size == 6  && Hits == 2)
			{
			Height = Assets.instance.TheTextures.Building6Blown1.getRegionHeight();
			}
			
			if (Building_Size == 6  && Hits == 1)
			{
			Height = Assets.instance.TheTextures.Building6Blown2.getRegionHeight();
			}
			
			if (Building_Size == 7)
			{
			Height = Assets.instance.TheTextures.Building7Blown.getRegionHeight();
			}
			
			if (Building_Size == 8)
			{
			Height = Assets.instance.TheTextures.Building8Blown.getRegionHeight();
			}
			
			if (Building_Size == 9)
			{
			Height = Assets.instance.TheTextures.Building9Blown.getRegionHeight();
			}
			
			if (Building_Size == 10)
			{
			Height = Assets.instance.TheTextures.Building10Blown.getRegionHeight();
			}
			
			if (Building_Size == 11  && Hits == 2)
			{
			Height = Assets.instance.TheTextures.Building11Blown1.getRegionHeight();
			}
			
			if (Building_Size == 11  && Hits == 1)
			{
			Height = Assets.instance.TheTextures.Building11Blown2.getRegionHeight();
			}
			
			if (Building_Size == 12)
			{
			Height = Assets.instance.TheTextures.Building12Blown.getRegionHeight();
			}
			
			if (Building_Size == 13)
			{
			Height = Assets.instance.TheTextures.Building13Blown.getRegionHeight();
			}
			
			if (Building_Size == 14)
			{
			Height = Assets.instance.TheTextures.Building14Blown.getRegionHeight();
			}
			
			if (Building_Size == 15  && Hits == 2)
			{
			Height = Assets.instance.TheTextures.Building15Blown1.getRegionHeight();
			}
			
			if (Building_Size == 15  && Hits == 1)
			{
			Height = Assets.instance.TheTextures.Building15Blown2.getRegionHeight();
			}
			
			if (Building_Size == 16)
			{
			Height = Assets.instance.TheTextures.Building16Blown.getRegionHeight();
			}
			
			if (Building_Size == 17)
			{
			Height = Assets.instance.TheTextures.Building17Blown.getRegionHeight();
			}
			
			if (Building_Size == 18  && Hits == 2)
			{
			Height = Assets.instance.TheTextures.Building18Blown1.getRegionHeight();
			}
			
			if (Building_Size == 18  && Hits == 1)
			{
			Height = Assets.instance.TheTextures.Building18Blown2.getRegionHeight();
			}
			
			if (Building_Size == 19  && Hits == 2)
			{
			Height = Assets.instance.TheTextures.Building19Blown1.getRegionHeight();
			}
			
			if (Building_Size == 19  && Hits == 1)
			{
			Height = Assets.instance.TheTextures.Building19Blown2.getRegionHeight();
			}
			
			if (Building_Size == 20  && Hits == 2)
			{
			Height = Assets.instance.TheTextures.Building20Blown1.getRegionHeight();
			}
			
			if (Building_Size == 20  && Hits == 1)
			{
			Height = Assets.instance.TheTextures.Building20Blown2.getRegionHeight();
			}
			
			if (Building_Size == 21  && Hits == 2)
			{
			Height = Assets.instance.TheTextures.Building21Blown1.getRegionHeight();
			}
			
			if (Building_Size == 21  && Hits == 1)
			{
			Height = Assets.instance.TheTextures.Building21Blown2.getRegionHeight();
			}
			
			if (Building_Size == 22  && Hits == 2)
			{
			Height = Assets.instance.TheTextures.Building22Blown1.getRegionHeight();
			}
			
			if (Building_Size == 22  && Hits == 1)
			{
			Height = Assets.instance.TheTextures.Building22Blown2.getRegionHeight();
			}
			
			// After any hit the hit box starts at position.y, whatever offset Init chose.
			BuildingY_Offset = 0;
			
			
			// The box height and the explosion placement both follow the new Height. For example,
			// a damaged region 80 high puts the first-stage explosion at y = 50 + position.y + 40.
			Building.height = Height;
			Building_Height = Height;
			
			// Start the explosion that matches the remaining hit count
				if (Hits == 2)
				{
				if (One_Time_Bang_High == 0)
				{
				First_Stage_Hit_High = true;
				One_Time_Bang_High = 1;
				}
				}
			
				// A two-stage building reaches Hits 1 on its first hit, so it never shows the high
				// explosion. A three-stage building shows the high one on its first hit and this
				// one on its second.
				if (Hits == 1)
				{
				if (One_Time_Bang == 0)
				{
				First_Stage_Hit = true;
				One_Time_Bang = 1;
				}
				}
				
				if (Hits == 0)
				{
					if (One_Time_Bang2 == 0)
					{
						Second_Stage_Hit = true;
						One_Time_Bang2 = 1;
					}
				}
	}
	
	/**
	 * Writes into and returns the same Rectangle on every call, so a caller holding it sees later
	 * changes. Example: size 1 at (300, 100) before any hit gives x 310, y 80, width 50.
	 */
	public Rectangle getBounds() {
		
         // At zero both tests pass, and the later one overrides the position just set.
         if (Hits >= 0)
         {
        	 	Building.x = position.x + BuildingX_Offset;
        	 	Building.y = position.y + BuildingY_Offset;
         }
         
         // Move the bounds off screen once the building is destroyed
         if (Hits == 0)
         {

        	 	Building.x = -2500;
        	 	Building.y = -100;
         }
         return Building;
 }
	
	/**
	 * Runs every frame while First_Stage_Hit_High is set.
	 */
	private void Bomb_Hit_Bang_High(SpriteBatch batch,float delta)
	{

		if (Sound == 0)
		{
		Smoke = true;
		Sound = 1;
		Start.Bomb3.play();
		Start.Score = Start.Score + 10;
		}
		
		// With looping false, getKeyFrame holds the last frame once time passes the end; the
		// isAnimationFinished check below is what ends the effect.
		TextureRegion reg = (TextureRegion) TheBangAnimationHigh.getKeyFrame(AnimationTimeHigh, false);
		Texture texture = reg.getTexture();

	
		float x = position.x;
		float y = position.y;
		// The 80 by 80 box scaled 2.5 about origin (40, 40) covers 200 by 200 centred 40 right of
		// and 40 above the corner. The corner's y is 90 above the base plus half Building_Height,
		// so y 100 with a height of 120 gives 250.
		batch.draw(texture,
		BuildingX_Offset + x, 90+(y+Building_Height/2), 40, 40,
		80, 80, 2.5f, 2.5f, 0,
		reg.getRegionX(), reg.getRegionY(),
		reg.getRegionWidth(), reg.getRegionHeight(),
		false, false);

		AnimationTimeHigh += delta;
	
		// Resetting One_Time_Bang_High here lets a later SetHit at the same count start the effect
		// again.
		if (TheBangAnimationHigh.isAnimationFinished(AnimationTimeHigh)) {
		Sound = 0;
		AnimationTimeHigh = 0;
		First_Stage_Hit_High = false;
		One_Time_Bang_High = 0;
}
		
	}
	
	/**
	 * Works like Bomb_Hit_Bang_High, but plays Start.Bomb1, uses its own timer and lifts the
	 * effect 50 instead of 90.
	 */
	private void Bomb_Hit_Bang(SpriteBatch batch,float delta)
	{

		if (Sound2 == 0)
		{
		Smoke = true;
		Sound2 = 1;
		Start.Bomb1.play();
		Start.Score = Start.Score + 10;
		}
		
		TextureRegion reg = (TextureRegion) TheBangAnimation.getKeyFrame(AnimationTime, false);
		Texture texture = reg.getTexture();

	
		float x = position.x;
		float y = position.y;
		batch.draw(texture,
		BuildingX_Offset + x, 50+(y+Building_Height/2), 40, 40,
		80, 80, 2.5f, 2.5f, 0,
		reg.getRegionX(), reg.getRegionY(),
		reg.getRegionWidth(), reg.getRegionHeight(),
		false, false);

		AnimationTime += delta;
	
		if (TheBangAnimation.isAnimationFinished(AnimationTime)) {
		Sound2 = 0;
		AnimationTime = 0;
		First_Stage_Hit = false;
		One_Time_Bang = 0;
}
		
	}
	
	/**
	 * Final-stage effect: plays Start.Bomb2 and lifts the effect 20. Unlike the other two, it
	 * leaves Smoke alone, which Draw has already switched off.
	 */
	private void Bomb_Hit_BangTwo(SpriteBatch batch,float delta)
	{
		
	

		if (Sound3 == 0)
		{
		Sound3 = 1;
		Start.Bomb2.play();
		Start.Score = Start.Score + 10;
		}
		
		TextureRegion reg = (TextureRegion) TheBangAnimation2.getKeyFrame(AnimationTime2, false);
		Texture texture = reg.getTexture();

	
		float x = position.x;
		float y = position.y;
		batch.draw(texture,
		BuildingX_Offset + x, 20+(y+Building_Height/2), 40, 40,
		80, 80, 2.5f, 2.5f, 0,
		reg.getRegionX(), reg.getRegionY(),
		reg.getRegionWidth(), reg.getRegionHeight(),
		false, false);

		AnimationTime2 += delta;
	
		if (TheBangAnimation2.isAnimationFinished(AnimationTime2)) {
		Sound3 = 0;
		AnimationTime2 = 0;
		Second_Stage_Hit = false;
		One_Time_Bang2 = 0;
}
		
	}
	
	
	
	
	/**
	 * Runs only while Smoke is set, which happens only after SetHit has zeroed BuildingY_Offset,
	 * so the subtraction below adds nothing. The 120-pixel puff is centred horizontally on the
	 * building, 40 above the top of the current Height.
	 */
	private void Smoke(SpriteBatch batch, float delta)
	{
		
		TextureRegion reg = (TextureRegion) SmokeAnimation.getKeyFrame(SmokeAnimationTime, false);
		 
				batch.draw(reg.getTexture(),
				position.x + (Width/2)-40, position.y + Height - BuildingY_Offset,
				40, 40,
				80, 80, 1.5f, 1.5f, 0,
				reg.getRegionX(), reg.getRegionY(),
				reg.getRegionWidth(), reg.getRegionHeight(),
				false, false);
						
				SmokeAnimationTime += delta;
				
				
				
				// Resetting the timer loops the smoke for as long as Smoke stays on.
				if (SmokeAnimation.isAnimationFinished(SmokeAnimationTime)) {
					SmokeAnimationTime = 0;
			}
		
		
	
}
}
