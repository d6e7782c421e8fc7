/*
 * Builds a SceneViewLayout around a loader that hands an empty Renderable over later on the main
 * looper, makes the layout the content view and starts the load. It then passes resume, pause and
 * destroy on to the layout, and rethrows any exception from the layout unchecked out of the
 * lifecycle callback.
 */
package jp.obnotia.vamp.example;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.ar.sceneform.rendering.Renderable;

import jp.obnotia.vamp.ar.ModelLoader;
import jp.obnotia.vamp.ar.sceneview.ModelLoadListener;
import jp.obnotia.vamp.ar.sceneview.SceneViewLayout;

/**
 * An app's part: shows one model in a SceneViewLayout and forwards the lifecycle to it.
 */
public class ExampleActivity extends Activity {

	SceneViewLayout layout;

	/** Hands a model over later on the main looper, as a real load would. */
	static final class ExampleLoader implements ModelLoader {

		@Override
		public float getModelScale() {
			// The node's world scale becomes 0.5 on each axis, as the tests check with this same
			// value.
			return 0.5f;
		}

		@Override
		public void load(Context context, final ModelLoadListener listener) {
			// Posting defers the callback until the main looper runs, so the model arrives after
			// loadModel has returned and its spinner is showing.
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					listener.onModelLoaded(new Renderable());
				}
			});
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			ModelLoader loader = new ExampleLoader();
			layout = new SceneViewLayout(this, loader);
			setContentView(layout);
			layout.loadModel(loader);
		} catch (Exception e) {
			// ModelLoader.load declares checked exceptions that onCreate cannot declare, so they
			// are wrapped here.
			throw new IllegalStateException(e);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			layout.resume();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	protected void onPause() {
		try {
			layout.pause();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		try {
			layout.destroy();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		super.onDestroy();
	}
}
