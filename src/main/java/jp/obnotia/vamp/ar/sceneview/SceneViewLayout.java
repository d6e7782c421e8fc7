/*
 * Hosts a Sceneform SceneView inside a FrameLayout and drives it only through runtime class lookup
 * and reflective calls, so the library is needed only when these methods run. The constructor
 * builds the view hidden and hooks its peek-touch events to a proxy that feeds one-finger touches
 * to a GestureDetector and multi-finger touches to a ScaleGestureDetector. loadModel shows the
 * view and either reuses the cached renderable or asks the ModelLoader for one, showing a spinner
 * until the callback; attachModel then builds a node, places and scales it and spins it once.
 * Scroll gestures rotate the node about one locked axis per drag, pinches rescale it, and
 * detachModel removes the node and hides the view. pause, resume and destroy forward the lifecycle
 * to the view.
 */
package jp.obnotia.vamp.ar.sceneview;

import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import jp.obnotia.vamp.ar.ModelLoader;
import jp.obnotia.vamp.util.Logger;

@TargetApi(24)
public final class SceneViewLayout extends FrameLayout implements GestureDetector.OnGestureListener, ScaleGestureDetector.OnScaleGestureListener {

	/**
	 * Library SceneView held as its SurfaceView superclass; it is set in the constructor and every
	 * reflective call in this class targets it.
	 */
	private SurfaceView sceneView    = null;
	/**
	 * Node currently in the scene, or null when none is attached; onScroll, onScale and
	 * onScaleBegin do nothing while it is null, and detachModel resets it.
	 */
	Object              sceneNode    = null;
	private GestureDetector   gestureDetector;
	private ScaleGestureDetector scaleDetector;
	/**
	 * Axis locked for the current one-finger drag: NONE at rest, chosen by the first onScroll call
	 * and reset to NONE when the touch proxy sees ACTION_UP, so each drag rotates about a single
	 * axis.
	 */
	private int scrollAxis = ScrollAxis.NONE;
	/**
	 * Loaded model, kept across loadModel and detachModel calls so a later loadModel attaches it
	 * without loading again.
	 */
	Object   renderable = null;
	private float    worldScale  = 1.0f;

	/**
	 *  Constructor.
	 *
	 * @param context       Context
	 * @param model_loader  ModelLoader
	 */
	public SceneViewLayout(Context context, ModelLoader model_loader) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {

		super(context);

		// Each lookup throws ClassNotFoundException if the library is absent, before any SceneView
		// is created.
		Class<?> SceneViewClass  = Class.forName("com.google.ar.sceneform.SceneView");
		Class<?> ListenerClass   = Class.forName("com.google.ar.sceneform.Scene$OnPeekTouchListener");
		Class<?> SceneClass      = Class.forName("com.google.ar.sceneform.Scene");

		// SceneViewの生成
		sceneView = (SurfaceView) SceneViewClass.getConstructor(Context.class).newInstance(context);
		sceneView.setBackgroundColor(Color.WHITE);
		this.addView(sceneView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		// タッチリスナーの登録
		Object scene = SceneViewClass.getMethod("getScene").invoke(sceneView);
		// The listener interface is implemented by a dynamic proxy, so every call the scene makes
		// on it lands in TouchForwarder.invoke.
		Object listener = Proxy.newProxyInstance(
				ListenerClass.getClassLoader(),
				new Class[]{ ListenerClass },
				new TouchForwarder()
		);
		SceneClass.getMethod("addOnPeekTouchListener", ListenerClass).invoke(scene, listener);

		// GestureDetectorの生成
		this.gestureDetector = new GestureDetector(context, this);
		this.scaleDetector   = new ScaleGestureDetector(context, this);

		// SceneViewの設定
		sceneView.setVisibility(View.GONE);
		// Read once here; a later loadModel call with another loader does not change the scale.
		worldScale = model_loader.getModelScale();
	}

	/**
	 * Proxy handler for the peek-touch listener; only a method named onPeekTouch is acted on, and
	 * any other name falls through to return null.
	 */
	final class TouchForwarder implements InvocationHandler {

		@Override
		public Object invoke(Object proxy, Method method, Object[] args) {

			// ここではonPeekTouch()が呼ばれる
			String s = method.getName();

			switch (s) {
				case "onPeekTouch": {
					// The length and instanceof checks keep a short or differently typed argument
					// list from failing the cast.
					if (args.length >= 2 && args[1] instanceof MotionEvent) {
						MotionEvent motionEvent = (MotionEvent)args[1];
						// One pointer goes to the scroll detector and two or more to the pinch
						// detector, so a pinch never also rotates the model; ACTION_UP clears the
						// axis lock before the detector sees the event, so the next drag picks a
						// fresh axis.
						if (motionEvent.getPointerCount() == 1) {
							if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
								scrollAxis = ScrollAxis.NONE;
							}
							gestureDetector.onTouchEvent(motionEvent);
						} else {
							scaleDetector.onTouchEvent(motionEvent);
						}
					}
			        break;
				}
			}

			return null;
		}
	}

	/**
	 * Builds a new node for the cached renderable, places and scales it, adds it to the scene and
	 * schedules one turn of spin. renderable must already be set, which loadModel ensures;
	 * sceneNode holds only the newest node, so detachModel should run before attaching again.
	 */
	final void attachModel() throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {

		Class<?> NodeClass       = Class.forName("com.google.ar.sceneform.Node");
		Class<?> RenderableClass = Class.forName("com.google.ar.sceneform.rendering.Renderable");
		Class<?> Vector3Class    = Class.forName("com.google.ar.sceneform.math.Vector3");
		Class<?> QuaternionClass = Class.forName("com.google.ar.sceneform.math.Quaternion");
		Class<?> SceneViewClass  = Class.forName("com.google.ar.sceneform.SceneView");
		Class<?> SceneClass      = Class.forName("com.google.ar.sceneform.Scene");
		Class.forName("com.google.ar.sceneform.Camera");
		Class<?> EvaluatorClass  = Class.forName("com.google.ar.sceneform.math.QuaternionEvaluator");

		// Nodeを作成してRenderableを追加
		sceneNode = NodeClass.newInstance();
		NodeClass.getMethod("setRenderable", RenderableClass).invoke(sceneNode, renderable);

		// カメラの前に配置
		Constructor <?> vector3Ctor = Vector3Class.getConstructor(float.class, float.class, float.class);
				    Object vector3  = vector3Ctor.newInstance(0.0f, -0.15f, -0.5f);
		NodeClass.getMethod("setWorldPosition", Vector3Class).invoke(sceneNode, vector3);

		// モデルのサイズを調整
			   vector3  = (Vector3Class.getMethod("one")).invoke(null);
			   // Vector3.one() scaled by worldScale gives a uniform scale, for example worldScale
			   // 0.2 gives (0.2, 0.2, 0.2).
			   vector3  = (Vector3Class.getMethod("scaled", float.class)).invoke(vector3, worldScale);
		NodeClass.getMethod("setWorldScale", Vector3Class).invoke(sceneNode, vector3);

		// SceneViewに追加
		Object scene = (SceneViewClass.getMethod("getScene")).invoke(sceneView);
					   (SceneClass.getMethod("addChild", NodeClass)).invoke(scene, sceneNode);

		// アニメーション
		Method axisAngle = (QuaternionClass.getMethod("axisAngle", Vector3Class, float.class) );
		// Four key rotations about the Y axis at 0, 120, 240 and 360 degrees, so each animator
		// segment interpolates one third of a full turn.
		Object q0 = axisAngle.invoke(null, vector3Ctor.newInstance(0f, 1f, 0f),0);
		Object q1 = axisAngle.invoke(null, vector3Ctor.newInstance(0f, 1f, 0f),120);
		Object q2 = axisAngle.invoke(null, vector3Ctor.newInstance(0f, 1f, 0f),240);
		Object q3 = axisAngle.invoke(null, vector3Ctor.newInstance(0f, 1f, 0f),360);
								    // Setting the start pose now keeps the node from showing
								    // another orientation during the 500 ms before the animation
								    // starts.
								    NodeClass.getMethod("setWorldRotation", QuaternionClass).invoke(sceneNode, q0);

		final ObjectAnimator animator = new ObjectAnimator();
		animator.setObjectValues(q0, q1, q2, q3);
		// ObjectAnimator finds setWorldRotation on the node by this property name and feeds it
		// values from the QuaternionEvaluator; with four keys over 1000 ms, each third of the turn
		// takes about 333 ms at constant speed.
		animator.setPropertyName("worldRotation");
		animator.setEvaluator((TypeEvaluator<?>)EvaluatorClass.newInstance());
		// A repeat count of 0 plays the spin once and leaves the node at the 360 degree pose.
		animator.setRepeatCount(0);
		animator.setInterpolator(new LinearInterpolator());
		animator.setDuration(1000);
		animator.setTarget(sceneNode);

		// Posting to the main looper starts the animator on the UI thread whatever thread
		// attachModel runs on, after a 500 ms delay.
		new Handler(Looper.getMainLooper()).postDelayed(

				new Runnable() {
					@Override
					public void run() {
						animator.start();
					}
				}, 500);
	}

	/**
	 * Returns the same view that all reflective calls in this class operate on.
	 */
	public final SurfaceView getSurfaceView() {
		return sceneView;
	}

	/**
	 * Shows the view, then attaches the cached renderable at once or loads it first. An exception
	 * thrown by load removes the spinner and is rethrown to the caller; an attachModel failure
	 * inside the asynchronous callback is only logged.
	 */
	public final void loadModel(ModelLoader model_loader) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {

		sceneView.setVisibility(View.VISIBLE);

		if (renderable != null) {
			attachModel();
		} else {
			// ModelLoaderを利用してモデルデータをロード
			final ProgressBar progress = new ProgressBar(this.getContext());
			LayoutParams layoutParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			layoutParam.gravity = Gravity.CENTER;
			this.addView(progress, layoutParam);
			try {
				// The callback stores the model before attaching, so if attachModel fails the
				// model stays cached and a later loadModel retries without loading again.
				model_loader.load(this.getContext(), new ModelLoadListener() {
											@Override
											public final void onModelLoaded(Object model) {
												SceneViewLayout.this.renderable = model;
												SceneViewLayout.this.removeView(progress);
												try {
													SceneViewLayout.this.attachModel();
												} catch (Exception e) {
													Logger.d(e.getMessage());
												}
											}
				});
			} catch (Exception e) {
				Logger.d(e.getMessage());
				this.removeView(progress);
				throw e;
			}
		}
	}

	/**
	 * Reverses loadModel: removes the node from the scene and hides the view, keeping renderable
	 * for the next loadModel. With no node it only hides the view; the class lookups run first and
	 * can throw even then.
	 */
	public final void detachModel() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {

		Class<?> SceneViewClass = Class.forName("com.google.ar.sceneform.SceneView");
		Class<?> SceneClass     = Class.forName("com.google.ar.sceneform.Scene");
		Class<?> NodeClass      = Class.forName("com.google.ar.sceneform.Node");

		if (sceneNode != null && sceneView != null) {

			Object scene = (SceneViewClass.getMethod("getScene")).invoke(sceneView);
						   (SceneClass.getMethod("removeChild", NodeClass)).invoke(scene, sceneNode);
			sceneNode    = null;
		}

		sceneView.setVisibility(View.GONE);
	}

	/**
	 * Each lifecycle method looks up the class on every call and invokes the method of the same
	 * name on the view, so a missing library surfaces here as ClassNotFoundException.
	 */
	public final void pause() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {

		Class<?> SceneViewClass = Class.forName("com.google.ar.sceneform.SceneView");
		SceneViewClass.getMethod("pause").invoke(sceneView);
	}

	public final void resume() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {

		Class<?> SceneViewClass = Class.forName("com.google.ar.sceneform.SceneView");
		SceneViewClass.getMethod("resume").invoke(sceneView);
	}

	public final void destroy() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {

		Class<?> SceneViewClass = Class.forName("com.google.ar.sceneform.SceneView");
		SceneViewClass.getMethod("destroy").invoke(sceneView);
	}

	// タッチで回転させたときのために外部からビューの姿勢をわかるようにすべきか
	@Override
	public final boolean onDown(MotionEvent e) {

		// The return value does not stop later scroll callbacks, since GestureDetector still
		// reports scrolls and the proxy discards any result.
		return false;
	}

	@Override
	public final boolean onSingleTapUp(MotionEvent e) {
		// インアプリでタップされたときに遷移する等の処理が必要ならここに追加

		return false;
	}

	/**
	 * Flings are not used; the drag ends on ACTION_UP, which already clears the axis lock.
	 */
	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {

		return false;
	}

	@Override
	public final void onLongPress(MotionEvent e) {

	}

	/**
	 * Multiplies the current world scale by the detector's per-event factor, so events compound:
	 * factors 1.1 then 1.1 take a scale of 0.2 to 0.242. It reports the event handled even when a
	 * reflective call failed and was only logged.
	 */
	@Override
	public final boolean onScale(ScaleGestureDetector scaleDetector) {

		if (sceneNode == null) {
			return false;
		}

		try {
			Class<?> NodeClass   = Class.forName("com.google.ar.sceneform.Node");
			Class<?> Vector3Class = Class.forName("com.google.ar.sceneform.math.Vector3");
			Object vector3  = (NodeClass.getMethod("getWorldScale")).invoke(sceneNode);
			vector3  = (Vector3Class.getMethod("scaled", float.class)).invoke(vector3, scaleDetector.getScaleFactor());
			NodeClass.getMethod("setWorldScale", Vector3Class).invoke(sceneNode, vector3);
		} catch (Exception e) {
			Logger.d(e.getMessage());
		}

		return true;
	}

	/**
	 * Refusing the pinch while no node exists makes the detector skip onScale for that gesture.
	 */
	@Override
	public final boolean onScaleBegin(ScaleGestureDetector scaleDetector) {

		return (sceneNode != null);
	}

	@Override
	public final void onScaleEnd(ScaleGestureDetector scaleDetector) {

	}

	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

		if (sceneNode == null) {
			return false;
		}

		// 指の向きを判断して上下もしくは左右のスクロールか起動
		if (scrollAxis == ScrollAxis.NONE) {
			// どちらの方向の成分が大きいかで判断
			if (Math.abs(distanceX) >= Math.abs(distanceY)) {
				scrollAxis = ScrollAxis.HORIZONTAL;
			} else {
				scrollAxis = ScrollAxis.VERTICAL;
			}

			// The first scroll event only picks the axis: distanceX 4 and distanceY -3 give
			// HORIZONTAL since 4 >= 3, and ties also go horizontal.
			return true;			// このときは何もしない
		}

		// スクロール方向に応じた回転をさせる
		try {

			// Quaternion components are read through the public fields x, y, z and w.
			Class<?> NodeClass       = Class.forName("com.google.ar.sceneform.Node");
            Class<?> Vector3Class    = Class.forName("com.google.ar.sceneform.math.Vector3");
			Class<?> QuaternionClass = Class.forName("com.google.ar.sceneform.math.Quaternion");
			Field fieldX = QuaternionClass.getField("x");
			Field fieldY = QuaternionClass.getField("y");
			Field fieldZ = QuaternionClass.getField("z");
			Field fieldW = QuaternionClass.getField("w");

			if (scrollAxis == ScrollAxis.HORIZONTAL) {
				// 横スクロールはY軸周りの回転
				Object rotation = (NodeClass.getMethod("getWorldRotation")).invoke(sceneNode);
				Object axis = (Vector3Class.getMethod("up")).invoke(null);
				Constructor <?> ctor = QuaternionClass.getConstructor(float.class, float.class, float.class, float.class);
				// Keeping only y and w drops any X tilt left by an earlier vertical drag before
				// the yaw delta is applied.
				Object q_rot = ctor.newInstance(0.0f, fieldY.getFloat(rotation), 0.0f, fieldW.getFloat(rotation));
				// distanceX is old X minus new X, so dragging right by 10 px gives -10 and a turn
				// of +3 degrees about the up axis.
				Object q_delta = QuaternionClass.getMethod("axisAngle", Vector3Class, float.class).invoke(null, axis, -distanceX * 0.3f);
				Object q_next = QuaternionClass.getMethod("multiply", QuaternionClass, QuaternionClass).invoke(null, q_rot, q_delta);

				NodeClass.getMethod("setWorldRotation", QuaternionClass).invoke(sceneNode, q_next);

			} else if (scrollAxis == ScrollAxis.VERTICAL) {
				// 縦スクロールはX軸周りの回転
				Object rotation = (NodeClass.getMethod("getWorldRotation")).invoke(sceneNode);
			          Object axis = (Vector3Class.getMethod("right")).invoke(null);
                Constructor <?> ctor = QuaternionClass.getConstructor(float.class, float.class, float.class, float.class);
				// Keeping only x and w drops any yaw, so the pitch delta applies to the tilt
				// alone.
				Object q_rot = ctor.newInstance(fieldX.getFloat(rotation), 0.0f, 0.0f, fieldW.getFloat(rotation));

				// Dragging down by 10 px gives distanceY -10 and a turn of +3 degrees about the
				// right axis.
				Object q_delta = QuaternionClass.getMethod("axisAngle", Vector3Class, float.class).invoke(null, axis, -distanceY * 0.3f);
				Object q_next = QuaternionClass.getMethod("multiply", QuaternionClass, QuaternionClass).invoke(null, q_rot, q_delta);

			    Method m = NodeClass.getMethod("setWorldRotation", QuaternionClass);
				m.invoke(sceneNode, q_next);

				float x = fieldX.getFloat(q_next);
				float y = fieldY.getFloat(q_next);
				float z = fieldZ.getFloat(q_next);
				float w = fieldW.getFloat(q_next);

				// 中途半端な値にするとジンバルロックが起きてひっくり返りがちなので、傾きを0.9599311ラジアン
				// (55度)までに抑える。X軸周りの回転ではx/wが半角のtanなので、wを保ってxを抑える
				float limit = (float)Math.tan(0.9599311f / 2) * Math.abs(w);
				if (x > limit) {
					q_next = ctor.newInstance(limit, y, z, w);
					m.invoke(sceneNode, q_next);
				} else if (x < -limit) {
					q_next = ctor.newInstance(-limit, y, z, w);
					m.invoke(sceneNode, q_next);
				} else {
					return true;
				}
			}

		} catch (Exception e) {
			// Any reflective failure is only logged, and the scroll is still reported as handled.
			Logger.d(e.getMessage());
		}

		return true;
	}

	@Override
	public final void onShowPress(MotionEvent e) {

	}
}
