/*
 * Supplies the client whose suspending fetch takes a RelayRequest and returns an untyped result.
 */
package app.flow

import relay.RelayRequest

/**
 * Handed in by RelayContinuation's caller.
 */
interface RelayOwner {
    val client: Client

    interface Client {
        suspend fun fetch(request: RelayRequest): Any?
    }
}
