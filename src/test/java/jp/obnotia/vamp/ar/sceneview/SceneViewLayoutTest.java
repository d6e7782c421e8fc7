/*
 * Drives SceneViewLayout under Robolectric against stub Sceneform classes. A fake loader lets each
 * test deliver the model by hand, and the paused choreographer with idle() steps the spin-in
 * animation in 10 ms frames. Gesture tests send built MotionEvents and must call loaded() first,
 * which delivers the model, finishes the spin-in and sizes the layout. Rotations are checked
 * through quaternion parts: a turn of θ about one axis gives w = cos(θ/2) and axis part / w =
 * tan(θ/2).
 */
package jp.obnotia.vamp.ar.sceneview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;

import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.SceneView;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Renderable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import jp.obnotia.vamp.ar.ModelLoader;

@RunWith(RobolectricTestRunner.class)
public class SceneViewLayoutTest {

	/**
	 * Counts load calls and throws a preset failure before keeping the listener, so a failed load
	 * leaves listener null; otherwise the test decides when the model arrives.
	 */
	static final class Loader implements ModelLoader {
		int calls;
		ModelLoadListener listener;
		InstantiationException failure;

		@Override
		public float getModelScale() {
			return 0.5f;
		}

		@Override
		public void load(Context context, ModelLoadListener listener) throws InstantiationException {
			calls++;
			if (failure != null) {
				throw failure;
			}
			this.listener = listener;
		}
	}

	private final Loader loader = new Loader();
	private final Renderable model = new Renderable();
	private SceneViewLayout layout;
	private SceneView view;

	@Before
	public void setUp() throws Exception {
		// With the choreographer paused, frame callbacks run only as looper time is advanced, so
		// the animation moves only through idle().
		ShadowChoreographer.setPaused(true);
		layout = new SceneViewLayout(RuntimeEnvironment.getApplication(), loader);
		view = (SceneView) layout.getSurfaceView();
	}

	/** Idles the main looper in 10 ms steps, a frame of the paused choreographer after each. */
	private static void idle(long ms) {
		// Time is spent in whole 10 ms steps, so a length that is not a multiple of 10 rounds up:
		// 455 gives 46 steps, or 460 ms.
		for (long t = 0; t < ms; t += 10) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		}
	}

	/** Loads the model, lets the spin-in finish and lays the layout out for touches. */
	private Node loaded() throws Exception {
		layout.loadModel(loader);
		loader.listener.onModelLoaded(model);
		idle(2000);
		// A fixed 1000 by 1000 size keeps every touch point used here, x from 100 to 725 and y at
		// 500, inside the layout.
		int size = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
		layout.measure(size, size);
		layout.layout(0, 0, 1000, 1000);
		// The model's node is taken as the scene's first child.
		return view.getScene().getChildren().get(0);
	}

	/** Sends one event with a pointer at each x, all at y = 500. */
	private static void touch(View target, int action, float... xs) {
		int n = xs.length;
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = i;
			props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xs[i];
			coords[i].y = 500;
		}
		long now = SystemClock.uptimeMillis();
		// The metaState, buttonState, deviceId, edgeFlags, source and flags arguments are 0; the x
		// and y precision are 1.
		MotionEvent event = MotionEvent.obtain(now, now, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
		target.dispatchTouchEvent(event);
		event.recycle();
	}

	private static void drag(View target, float[][] points) {
		for (int i = 0; i < points.length; i++) {
			// The first point is DOWN, the last is UP and the points between are MOVEs; the tests
			// repeat the last point, so the UP adds no movement.
			MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(),
					i == 0 ? MotionEvent.ACTION_DOWN : i == points.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE,
					points[i][0], points[i][1], 0);
			target.dispatchTouchEvent(event);
			event.recycle();
		}
	}

	private static void pinch(View target) {
		touch(target, MotionEvent.ACTION_DOWN, 400);
		// The pointer index 1 is shifted into the action, so this is a second finger going down at
		// x = 600.
		touch(target, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 400, 600);
		// The finger span grows from 200 to 300 and then to 450, a factor of 1.5 per move;
		// pinchMultipliesScale expects a net 1.5 times, from 0.5 to 0.75.
		touch(target, MotionEvent.ACTION_MOVE, 350, 650);
		touch(target, MotionEvent.ACTION_MOVE, 275, 725);
	}

	private static void assertVector(float x, float y, float z, Vector3 v) {
		assertEquals(x, v.x, 1e-6f);
		assertEquals(y, v.y, 1e-6f);
		assertEquals(z, v.z, 1e-6f);
	}

	@Test
	public void showsHiddenWhiteSceneView() {
		assertSame(view, layout.getChildAt(0));
		assertEquals(View.GONE, view.getVisibility());
		// Opaque white as ARGB.
		assertEquals(0xFFFFFFFF, ((ColorDrawable) view.getBackground()).getColor());
	}

	@Test
	public void loadShowsSpinnerThenPlacesAndTurnsModel() throws Exception {
		layout.loadModel(loader);
		assertEquals(View.VISIBLE, view.getVisibility());
		// The spinner is added after the SceneView while the load is pending and is gone once the
		// model arrives, leaving one child.
		assertTrue(layout.getChildAt(1) instanceof ProgressBar);

		loader.listener.onModelLoaded(model);
		assertEquals(1, layout.getChildCount());
		Node node = view.getScene().getChildren().get(0);
		assertSame(model, node.getRenderable());
		assertVector(0f, -0.15f, -0.5f, node.getWorldPosition());
		assertVector(0.5f, 0.5f, 0.5f, node.getWorldScale());
		// w = 1 is no rotation; at 750 ms w = √0.5 is a 90° turn, and at 2000 ms w = -1 is a full
		// 360° turn.
		assertEquals(1f, node.getWorldRotation().w, 0f);

		idle(450);
		assertEquals(1f, node.getWorldRotation().w, 0f);
		idle(300);
		assertEquals(Math.sqrt(0.5), node.getWorldRotation().w, 0.1);
		idle(1250);
		assertEquals(-1f, node.getWorldRotation().w, 1e-6f);
	}

	@Test
	public void detachRemovesNodeAndHidesView() throws Exception {
		loaded();
		layout.detachModel();
		assertTrue(view.getScene().getChildren().isEmpty());
		assertEquals(View.GONE, view.getVisibility());
	}

	@Test
	public void lifecycleReachesSceneView() throws Exception {
		layout.resume();
		assertEquals("resumed", view.getState());
		layout.pause();
		assertEquals("paused", view.getState());
		layout.destroy();
		assertEquals("destroyed", view.getState());
	}

	// The diagonal first step is a tie, so it picks the horizontal axis and turns nothing.
	@Test
	public void dragTurnsAboutUpAxis() throws Exception {
		Node node = loaded();
		// A 20 px step in each of x and y picks the axis without turning; the 10 px x step after
		// it then gives 3°, which is a half angle of 1.5°.
		drag(layout, new float[][] {{500, 500}, {520, 520}, {530, 520}, {530, 520}});
		Quaternion q = node.getWorldRotation();
		assertEquals(0f, q.x, 0f);
		assertEquals(0f, q.z, 0f);
		assertEquals(Math.tan(Math.toRadians(1.5)), q.y / q.w, 1e-5);
	}

	@Test
	public void pinchMultipliesScale() throws Exception {
		Node node = loaded();
		pinch(layout);
		assertVector(0.75f, 0.75f, 0.75f, node.getWorldScale());
	}

	@Test
	public void failedLoadRemovesSpinnerAndRethrows() {
		loader.failure = new InstantiationException();
		try {
			layout.loadModel(loader);
			fail();
		} catch (Exception e) {
			assertSame(loader.failure, e);
		}
		// Only the SceneView remains, so the spinner was removed before the exception left
		// loadModel.
		assertEquals(1, layout.getChildCount());
	}

	@Test
	public void secondLoadReusesModel() throws Exception {
		loaded();
		layout.detachModel();
		layout.loadModel(loader);
		// The model kept from the first delivery is reattached without calling the loader or its
		// listener again.
		assertEquals(1, loader.calls);
		assertEquals(View.VISIBLE, view.getVisibility());
		assertSame(model, view.getScene().getChildren().get(0).getRenderable());
	}

	@Test
	public void gesturesIgnoredAfterDetach() throws Exception {
		Node node = loaded();
		Quaternion rotation = node.getWorldRotation();
		Vector3 scale = node.getWorldScale();
		layout.detachModel();
		// Events go to the SceneView itself, which forwards them to the scene's peek-touch
		// listeners.
		drag(view, new float[][] {{500, 500}, {520, 500}, {530, 500}, {530, 500}});
		pinch(view);
		// assertSame checks that no new rotation or scale object was set on the node.
		assertSame(rotation, node.getWorldRotation());
		assertSame(scale, node.getWorldScale());
	}

	// After ACTION_UP the next drag picks the vertical axis: a turn about X, whose tilt is held
	// within 0.9599311 radians either way.
	@Test
	public void upLetsNextDragTurnAboutRightAxisWithinLimit() throws Exception {
		Node node = loaded();
		drag(layout, new float[][] {{500, 500}, {520, 500}, {530, 500}, {530, 500}});
		drag(layout, new float[][] {{500, 500}, {500, 520}, {500, 530}, {500, 530}});
		Quaternion q = node.getWorldRotation();
		assertEquals(0f, q.y, 0f);
		// The vertical 10 px step after the axis-choosing 20 px step tilts the node 3° about X.
		assertEquals(Math.tan(Math.toRadians(1.5)), q.x / q.w, 1e-5);
		// 300 px would tilt the node 90°, more than the 0.9599311 radian limit of about 55°, so
		// the tilt stops at that limit.
		drag(layout, new float[][] {{500, 500}, {500, 520}, {500, 820}, {500, 820}});
		q = node.getWorldRotation();
		assertEquals(Math.tan(0.9599311 / 2), q.x / q.w, 1e-5);
		drag(layout, new float[][] {{500, 500}, {500, 480}, {500, 100}, {500, 100}});
		q = node.getWorldRotation();
		assertEquals(-Math.tan(0.9599311 / 2), q.x / q.w, 1e-5);
	}
}
