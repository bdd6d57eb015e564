package com.elrovik.flower.mp.viewdescriptor;

import com.elrovik.flower.mp.notation.View;

/**
 * Context for views that have possibly positions and sizes specified.
 * This context holds the view and the position and size details.
 */
public class BoundedViewContext extends ContextBase
{
	private View view;
	private int positionX;
	private int positionY;
	private int sizeWidth;
	private int sizeHeight;
	
	/**
	 * Constructor
	 * 
	 * @param view the view
	 * @param positionX the x-position of the box
	 * @param positionY the y-position of the box
	 * @param sizeWidth the width of the box
	 * @param sizeHeight the height of the box
	 */
	public BoundedViewContext(View view, int positionX, int positionY, int sizeWidth, int sizeHeight) {
		this(view, positionX, positionY, sizeWidth, sizeHeight, null);
	}
	
	/**
	 * Constructor
	 * 
	 * @param view the view
	 * @param positionX the x-position of the box
	 * @param positionY the y-position of the box
	 * @param sizeWidth the width of the box
	 * @param sizeHeight the height of the box
	 * @param userData user data
	 */
	public BoundedViewContext(View view, int positionX, int positionY, int sizeWidth, int sizeHeight, Object userData) {
		super(userData);
		this.view = view;
		this.positionX = positionX;
		this.positionY = positionY;
		this.sizeWidth = sizeWidth;
		this.sizeHeight = sizeHeight;
	}

	/**
	 * @return the view
	 */
	public View getView() {
		return view;
	}

	/**
	 * @param view the view to set
	 */
	public void setView(View view) {
		this.view = view;
	}

	/**
	 * @return the positionX
	 */
	public int getPositionX() {
		return positionX;
	}

	/**
	 * @param positionX the positionX to set
	 */
	public void setPositionX(int positionX) {
		this.positionX = positionX;
	}

	/**
	 * @return the positionY
	 */
	public int getPositionY() {
		return positionY;
	}

	/**
	 * @param positionY the positionY to set
	 */
	public void setPositionY(int positionY) {
		this.positionY = positionY;
	}

	/**
	 * @return the sizeWidth
	 */
	public int getSizeWidth() {
		return sizeWidth;
	}

	/**
	 * @param sizeWidth the sizeWidth to set
	 */
	public void setSizeWidth(int sizeWidth) {
		this.sizeWidth = sizeWidth;
	}

	/**
	 * @return the sizeHeight
	 */
	public int getSizeHeight() {
		return sizeHeight;
	}

	/**
	 * @param sizeHeight the sizeHeight to set
	 */
	public void setSizeHeight(int sizeHeight) {
		this.sizeHeight = sizeHeight;
	}
	
	
}
