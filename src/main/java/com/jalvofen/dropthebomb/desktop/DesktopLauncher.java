package com.jalvofen.dropthebomb.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.jalvofen.dropthebomb.android.Start;

/**
 * Opens the game in an 800 by 480 desktop window.
 */
public class DesktopLauncher {
	public static void main(String[] arg) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Bomber");
		config.setWindowedMode(800, 480);
		// Plane and Bomb move a fixed step each frame, so the game needs a phone's 60 frames a second.
		config.setForegroundFPS(60);
		new Lwjgl3Application(new Start(new DesktopAdds()), config);
	}
}
