package com.daltevo.RiverBlastLK;

/**
 * A ripple left in the water by a paddle stroke, at world position x, y. An x of 0 marks a free
 * slot.
 */
public class PaddleRipple {
	int x;
	int y;
	long creationTime;
	
	public PaddleRipple(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
