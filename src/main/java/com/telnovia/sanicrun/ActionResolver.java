/*
 * Declares the platform hooks the shared game code calls for sign-in, scores, achievements, ads,
 * screen orientation and opening links; each platform supplies its own implementation.
 */
package com.telnovia.sanicrun;

public interface ActionResolver {
	public void loginGPGS();
	public boolean getSignedInGPGS();
	public void submitScoreGPGS(int score, String leaderBoard);
	public void unlockAchievementGPGS(String achievementId);
	public void getLeaderboardGPGS(String leaderBoard);
	public void getAchievementsGPGS();
	public void loadad(boolean Show);
	public void loadbigad();
	public void SetOrientation(String orientation);
	public void openURL(String Link);
}
