// Stand-in for AndEngine.
package org.andengine.opengl.texture.region;

/**
 * Keeps tile size only, holding no texture.
 */
public class TiledTextureRegion implements ITiledTextureRegion {
	private float mTileWidth;
	private float mTileHeight;

	public TiledTextureRegion(float pWidth, float pHeight, int pTileColumns, int pTileRows) {
		mTileWidth = pWidth / pTileColumns;
		mTileHeight = pHeight / pTileRows;
	}

	@Override
	public float getWidth() {
		return mTileWidth;
	}

	@Override
	public float getHeight() {
		return mTileHeight;
	}
}
