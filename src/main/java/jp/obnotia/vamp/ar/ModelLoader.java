package jp.obnotia.vamp.ar;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;

import jp.obnotia.vamp.ar.sceneview.ModelLoadListener;

/**
 * Supplies the model that SceneViewLayout shows. The library's caller implements it.
 */
public interface ModelLoader {

	/**
	 * @return  uniform world scale given to the model's node
	 */
	float getModelScale();

	/**
	 * Loads the model and hands it to listener.onModelLoaded, now or later.
	 *
	 * @param context   Context
	 * @param listener  ModelLoadListener
	 */
	void load(Context context, ModelLoadListener listener) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;
}
