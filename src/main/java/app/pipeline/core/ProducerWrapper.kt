/*
 * Memberless marker interface; AbstractProducerWrapper implements it.
 */
package app.pipeline.core

interface ProducerWrapper
