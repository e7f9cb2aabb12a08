// Stand-in for AndEngine, which needs OpenGL ES and is served by no registry here: only what this project calls.
package org.andengine.engine;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

/**
 * Holds the options and the scene; nothing is drawn.
 */
public class Engine {

	private final EngineOptions mEngineOptions;
	private Scene mScene;

	public Engine(final EngineOptions pEngineOptions) {
		this.mEngineOptions = pEngineOptions;
	}

	public Scene getScene() {
		return this.mScene;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

}
