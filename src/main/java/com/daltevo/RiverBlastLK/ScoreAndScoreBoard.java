package com.daltevo.RiverBlastLK;

import java.util.Vector;

/**
 * The server's answer to a posted score: the player's place on the river's board (-1 when there
 * is none) and the board itself, best first.
 */
public class ScoreAndScoreBoard {
	int score;
	Vector<Score> scores;
	
	public ScoreAndScoreBoard(int score, Vector<Score> scores) {
		this.score = score;
		this.scores = scores;
	}

	public int getScore() {
		return score;
	}

	public Vector<Score> getScores() {
		return scores;
	}
}
