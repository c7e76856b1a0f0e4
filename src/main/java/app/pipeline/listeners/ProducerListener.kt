/*
 * Memberless listener interface; AbstractProducerWrapper holds one as its listener.
 */
package app.pipeline.listeners

interface ProducerListener
