/*
 * Passes one value to the observer: the wrapper forwards the first value it receives, then removes
 * itself.
 */
package com.solreno.qtt.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
	observe(lifecycleOwner, object: Observer<T> {
		override fun onChanged(value: T) {
			observer.onChanged(value)
			removeObserver(this)
		}
	})
}
