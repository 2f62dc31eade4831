package app.diff

import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Configuration object holding the executors and the item callback used for diffing.
 * Create with [AsyncDifferConfig.Builder].
 *
 * @param T Type of items to diff in list.
 */
public class AsyncDifferConfig<T> (
        /**
         * Main-thread executor. May be null.
         */
         val mainThreadExecutor: Executor?,
    /**
     * Background executor. May not be null.
     */
         val backgroundThreadExecutor: Executor,
    /**
     * ItemCallback to compare items.
     */
         val diffCallback: DiffUtil.ItemCallback<T>) {

     /**
      * Every Builder shares one lazily created pool through the companion, whatever T is. A
      * build() with no background executor set reuses that pool rather than creating one per
      * config.
      */
     class Builder<T>
        /**
         * Creates a new builder.
         *
         * @param mDiffCallback The callback used to compare items.
         */
     constructor( private val mDiffCallback: DiffUtil.ItemCallback<T>) {

        /**
         * Main-thread executor handed to the built config.
         */
         var mainExecutor: Executor? = null

        /**
         * Background executor; a shared pool is used when left null.
         */
         var backgroundExecutor: Executor ? = null

        /**
         * Creates a [AsyncDifferConfig] with the given parameters.
         *
         * @return A new AsyncDifferConfig.
         */
         fun build(): AsyncDifferConfig<T> {
            if (backgroundExecutor == null) {
                // Fall back to a lazily created pool of two threads shared by all builders
                synchronized(lock) {
                    // The null check sits inside the lock so two threads building at once cannot
                    // each create a pool. The shown code never shuts the pool down, so it lasts
                    // for the process lifetime.
                    if (defaultExecutor == null) {
                        defaultExecutor = Executors.newFixedThreadPool(2)
                    }
                }
                // Storing the pool back in the builder means later build() calls on this builder
                // skip the lock.
                backgroundExecutor =
                    defaultExecutor
            }
            // The main-thread executor is passed on as-is and may be null.
            return AsyncDifferConfig(mainExecutor,backgroundExecutor!!, mDiffCallback)
        }

        companion object {
            private val lock = Any()
            private var defaultExecutor: Executor? = null
        }
    }
}
