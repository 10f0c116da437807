/*
 * Declares the callbacks the game code uses to reach platform services: interstitial display,
 * score and achievement submission, sign-in state, game rating and opening a URI.
 */
package com.jalvofen.dropthebomb.android;

public interface Adds {
	 public abstract void displayInterstitial();
		 
	    public void showScores();
	    public void signIn();
	    public void signOut();
	    public void submitScore(long Score);
	    public void UnlockAchevement(String AcheivmentID);
	    
	    public boolean isSignedIn();
	    public void rateGame();
	    public boolean AreWeShowingTheAdds();
	    public void GameOverDisplayAdds();
	    public void LoadInTheAddsAtStartOfGame();
	    public void openURI(String uri);
	    
}
