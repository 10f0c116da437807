/*
 * Models one dropped bomb. While it is not fired, it is drawn at an offset from the ship. Once
 * Fire is true, Draw latches the ship position as the launch point and starts the fall sound; each
 * frame it then draws the bomb and advances it through Update. Update trades horizontal speed for
 * fall speed and tilts the sprite toward -90 degrees. When the bomb drops below y -10 or
 * Hit_Object is true, it parks off screen, resets its motion and adds one to the static
 * BombsDroped count shared by every Bomb. getBounds gives a 25 by 25 box at the drawn position.
 * Assets.init must run before construction.
 */
package com.jalvofen.dropthebomb.android;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class Bomb {
	static int BombsDroped;
	private int Height;
	private int Width;
	Vector2 position;
	private float Speed = 0.0f;
	boolean Hit_Floor;
	boolean Hit_Object;
	private boolean FirstTime = true;
	private float BombXspeed = 2.5f;
	private float Rotation;
	TextureRegion TheBullet;
	int XofSet;

	public Bomb(Vector2 position,float BombOffSetX,float BombOffSetY) {
		this.position = position;
		this.Width = Assets.instance.TheTextures.Bomb.getRegionWidth();
		this.Height = Assets.instance.TheTextures.Bomb.getRegionHeight();
		this.BulletRect = new Rectangle();
		this.BulletRect.width = 25;
		this.BulletRect.height = 25;
		this.BombOffSetX=BombOffSetX;
		this.BombOffSetY=BombOffSetY;
	}

	int BulletStartHeight;

	public void Draw(SpriteBatch batch, float Shipx, float Shipy, float Ship_Speed, float delta,boolean NotSeeBomb) {
		
		
		
		// BombNotGone turns false at launch and neither Reset nor Update restores it, so the
		// carried bomb is drawn only before the first launch.
		if (Fire==false&&NotSeeBomb == true&&BombNotGone==true)
		{
			batch.draw(Assets.instance.TheTextures.Bomb, Shipx+BombOffSetX, Shipy +BombOffSetY
					 , Width / 2, Height / 2, Width, Height, 1, 1, Rotation);
		}

		if (Fire == true) {
			// BulletIsGoing latches the launch, so position and sound are set once per drop; the
			// landing reset in Update clears it.
			if (BulletIsGoing == false) {
				position.x = Shipx ;
				position.y =Shipy;
				BulletIsGoing = true;
				BombNotGone=false;
				FallSoundID = Assets.instance.Sounds.Fall.play(0.4f);
				

			}

			batch.draw(Assets.instance.TheTextures.Bomb, position.x + BombOffSetX, position.y + BombOffSetY, Width / 2, Height / 2, Width, Height, 1, 1, Rotation);

			Update(Shipx, Shipy, batch, delta);
		}
	}
	
	private int setQuards;
	boolean BombNotGone=true;
	float BombOffSetX;
	float BombOffSetY;
	
	public void Update(float Shipx, float Shipy, SpriteBatch batch, float delta) {

		if (Fire == true&&BombsDroped <4) {
			BulletTime++;
			
			

		}

		position.y = position.y - Speed;
		position.x = position.x + BombXspeed;

		if (Rotation > -90) {
			Rotation = Rotation - 0.9f;
		}

		// //////gravity

		if (BombXspeed > 0) {
			// Starting at 2.5, nine 0.3 steps take BombXspeed to about -0.2 and Speed to about
			// 2.7, after which both stay fixed, so the bomb falls steadily while drifting slightly
			// back.
			BombXspeed = BombXspeed- 0.3f;
			Speed=Speed+0.3f;
		}
		if (BombXspeed <= 0) {
			

		}
		
		
		

		// Collisions

		if (position.y < -10||Hit_Object==true) {
			// Parking far below the screen and zeroing motion lets the next Fire start a fresh
			// launch.
			position.x = 0;
			position.y = -3000;
			Fire = false;
			BulletIsGoing = false;
			ShotSound = 0;
			BulletTime = 0;
			BombXspeed = 2.5f;
			Speed = 0;
			Rotation = 0;
			BombsDroped=BombsDroped+1;
			Hit_Object=false;
			Assets.instance.Sounds.Fall.stop(FallSoundID);

		}

	}

	// //// get the bounds of bullet

	Rectangle BulletRect;

	public Rectangle getBounds() {
		BulletRect.x = position.x + BombOffSetX;
		BulletRect.y = position.y + BombOffSetY;

		return BulletRect;

	}

	// // this will reset the bullet

	private int ShotSound;
	private long FallSoundID;

	public void Reset() {
		ShotSound = 0;
		position.y = 1000;
		Fire = false;
		BulletIsGoing = false;
		Hit_Floor = false;	
	}
	
	
	public void Dead() {		
		position.x=2000;
		position.y = 2000;
			
	}
	
	
	// ////This will be the bullet death
	float AnimationTime;
	private int BulletTime;

	

	// ///// Dead Bullet
	Animation TheAnimation;
	boolean Fire;
	boolean BulletIsGoing;

	public void DeathBang(float xin, float yin, SpriteBatch batch, float delta) {

		TextureRegion reg = (TextureRegion) TheAnimation.getKeyFrame(AnimationTime, false);
		batch.draw(reg.getTexture(), xin - 9, yin - 4, 25, 25, 40, 40, 1.8f, 1.8f, 0, reg.getRegionX(), reg.getRegionY(), reg.getRegionWidth(), reg.getRegionHeight(), false, false);

		AnimationTime = AnimationTime + delta;

	}
}
