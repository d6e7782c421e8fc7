// Stand-in for Sceneform's Renderable: the model a Node holds; nothing is drawn.
package com.google.ar.sceneform.rendering;

public class Renderable {
}
