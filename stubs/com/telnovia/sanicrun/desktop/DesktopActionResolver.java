package com.telnovia.sanicrun.desktop;

import com.badlogic.gdx.Gdx;
import com.telnovia.sanicrun.ActionResolver;

/**
 * Stand-in for the platform hooks on the desktop, which has no Play Games sign-in, leaderboards,
 * achievements or ad network: each call is only logged, and nobody is ever signed in.
 */
public class DesktopActionResolver implements ActionResolver {
	public void loginGPGS() {
		Gdx.app.log("platform", "loginGPGS");
	}

	public boolean getSignedInGPGS() {
		return false;
	}

	public void submitScoreGPGS(int score, String leaderBoard) {
		Gdx.app.log("platform", "submitScoreGPGS " + score + " " + leaderBoard);
	}

	public void unlockAchievementGPGS(String achievementId) {
		Gdx.app.log("platform", "unlockAchievementGPGS " + achievementId);
	}

	public void getLeaderboardGPGS(String leaderBoard) {
		Gdx.app.log("platform", "getLeaderboardGPGS " + leaderBoard);
	}

	public void getAchievementsGPGS() {
		Gdx.app.log("platform", "getAchievementsGPGS");
	}

	public void loadad(boolean Show) {
		Gdx.app.log("platform", "loadad " + Show);
	}

	public void loadbigad() {
		Gdx.app.log("platform", "loadbigad");
	}

	public void SetOrientation(String orientation) {
		Gdx.app.log("platform", "SetOrientation " + orientation);
	}

	public void openURL(String Link) {
		Gdx.net.openURI(Link);
	}
}
