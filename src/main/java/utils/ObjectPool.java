package utils;

import java.util.Vector;

/*
	maintains an object pool.
 */
public class ObjectPool {
	private int max_=0;			/* maximum capacity of pool */
	private Vector pool;
	private Class class_;
	public ObjectPool( int max, Class poolClass ) {
		max_ = max;
		class_ = poolClass;
		pool = new Vector( max + 2);
	}

	/*
		adds an object to the pool if there is space	
	 */
	public void add( Object obj ){
		synchronized( pool ) {
			// Adding to a full pool silently drops the object, and a pool built with max of zero
			// or less never stores anything.
			if ( pool.size() < max_ ) {
				pool.add( obj );
			}
		}
	}

	/*
		retrieves an object from the pool if there is any
	 */
	public Object getObject(){
		// This check outside the lock only skips locking when the pool is empty. The check is
		// repeated under the lock because another thread may empty the pool in between.
		if ( pool.size() == 0 ) {
			return null;				/* fast track */
		}
		synchronized( pool ){
			if ( pool.size() == 0 ) {
				return null;
			}
			// Objects are handed out oldest first, taken from the front.
			Object o = pool.elementAt(0);
			pool.removeElementAt(0);
			return o ;
		}
	}
}
