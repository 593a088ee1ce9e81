// Stand-in for AndEngine.
package org.andengine.util.adt.pool;

import java.util.ArrayDeque;

public abstract class GenericPool<T> {
	private ArrayDeque<T> mAvailableItems = new ArrayDeque<T>();

	protected abstract T onAllocatePoolItem();

	protected abstract void onHandleObtainItem(T pItem);

	protected abstract void onHandleRecycleItem(T pItem);

	public T obtainPoolItem() {
		T item = mAvailableItems.isEmpty() ? onAllocatePoolItem() : mAvailableItems.pop();
		onHandleObtainItem(item);
		return item;
	}

	/**
	 * Unlike AndEngine, this neither rejects null nor synchronizes.
	 */
	public void recyclePoolItem(T pItem) {
		onHandleRecycleItem(pItem);
		mAvailableItems.push(pItem);
	}
}
