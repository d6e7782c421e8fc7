// Stand-in for Sceneform's Camera: SceneViewLayout only looks the class up.
package com.google.ar.sceneform;

public class Camera extends Node {
}
