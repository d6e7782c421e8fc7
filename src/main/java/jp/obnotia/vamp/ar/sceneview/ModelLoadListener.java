package jp.obnotia.vamp.ar.sceneview;

/**
 * Receives the model that a ModelLoader has loaded.
 */
public interface ModelLoadListener {

	/**
	 * @param model  the loaded Sceneform Renderable
	 */
	void onModelLoaded(Object model);
}
