package com.daltevo.RiverBlastLK;

import java.util.Vector;

/**
 * The server's answer to a posted score: the player's place on the river's board (-1 when there
 * is none) and the board itself, best first.
 */
public class ScoreAndScoreBoard {
	int place;
	Vector<Score> scores;
	
	public ScoreAndScoreBoard(int place, Vector<Score> scores) {
		this.place = place;
		this.scores = scores;
	}

	public int getPlace() {
		return place;
	}

	public Vector<Score> getScores() {
		return scores;
	}
}
