// Stand-in for AndEngine (org.anddev.andengine): no rendering; keeps state so that the game's code runs.
package org.anddev.andengine.entity.layer.tiled.tmx;

/** A type only: the game keeps a map of these but never loads one. */
public class TMXTiledMap {
}
