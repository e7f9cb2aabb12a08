/*
 * Defines a grid of 40-pixel cells, 25 across and 15 down, and derives the camera size from it:
 * 1000 by 600 pixels.
 */
package com.quavalin.l3ayta.ui;

public interface GameConstants {

	// Config
	public static final int CELL_HEIGHT = 40;
	public static final int CELL_WIDTH = 40;
	public static final int CELLS_HORIZONTAL = 25;
	public static final int CELLS_VERTICAL = 15;

	// Camera configs
	public static final int CAMERA_WIDTH = CELLS_HORIZONTAL * CELL_WIDTH;
	public static final int CAMERA_HEIGHT = CELLS_VERTICAL * CELL_HEIGHT;

}
