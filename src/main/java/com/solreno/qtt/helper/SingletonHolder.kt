package com.solreno.qtt.helper

/**
 * One instance per holder. The argument is used only on the first successful call, and later
 * arguments are ignored.
 */
open class SingletonHolder<out T, in A>(creator: (A) -> T){
    private var creator: ((A) -> T)? = creator
    /**
     * Volatile lets the unlocked read see a fully published instance.
     */
    @Volatile private var instance: T? = null

    fun getInstance(arg: A): T {
        // Check for the existence of instance without locking.
        val i = instance
        if (i != null) {
            // If instance exists, return it.
            return i
        }

        // If instance doesn't exist, create under lock.
        return synchronized(this) {
            // Check for the second time inside synchronized block.
            val i2 = instance
            if (i2 != null) {
                // If instance already exists return it.
                i2
            } else {
                // If instance still doesn't exist, create it and reset the creator.
                val created = creator!!(arg)
                instance = created
                // Clearing the creator releases what it captured. It is cleared only after
                // instance is set, so later calls never reach creator!!.
                creator = null
                created
            }
        }
    }
}
