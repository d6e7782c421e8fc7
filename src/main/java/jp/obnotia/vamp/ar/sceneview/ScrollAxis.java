package jp.obnotia.vamp.ar.sceneview;

/**
 * The axis that a one-finger drag has chosen.
 */
final class ScrollAxis {

	static final int NONE       = 0;
	static final int HORIZONTAL = 1;
	static final int VERTICAL   = 2;

	private ScrollAxis(){}
}
