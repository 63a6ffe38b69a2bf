/*
 * Calling an instance sends the stored request through the owner's client and returns whatever
 * that fetch returns.
 */
package app.flow

import kotlinx.coroutines.CoroutineScope
import relay.RelayRequest

class RelayContinuation(private val owner: RelayOwner, private val request: RelayRequest) {

    suspend operator fun invoke(scope: CoroutineScope) =
        owner.client.fetch(request)
}
