/*
 * Fetches signer details and the supported-feature check from DocumentDetailService, passing the
 * guest access token through unchanged, and stores documents locally through DocumentDao. The
 * repository keeps no state beyond these two collaborators, so its methods can be called in any
 * order.
 */
package com.elrotra.cygnatureesign.repository

import com.elrotra.cygnatureesign.data.datasources.api.DocumentDetailService
import com.elrotra.cygnatureesign.data.db.DocumentDao
import com.elrotra.cygnatureesign.data.db.DocumentEntity
import com.elrotra.cygnatureesign.data.entity.response.CheckSupportedFeaturesResponse
import com.elrotra.cygnatureesign.data.entity.response.GetSignerInfoResponse

class DocumentDetailRepository(
    private val service: DocumentDetailService,
    private val documentDao: DocumentDao
) {

    suspend fun getSignerInfo(guestAccessToken: String): GetSignerInfoResponse =
        service.getSignerInfo(guestAccessToken)

    suspend fun checkSupportedFeatures(
        guestAccessToken: String,
        appVersion: String
    ): CheckSupportedFeaturesResponse = service.checkSupportedFeatures(guestAccessToken, appVersion)

    /**
     * The save goes through insertOrUpdateDocument, so the DAO decides what happens when a
     * matching row already exists.
     */
    suspend fun insertDocument(document: DocumentEntity) {
        documentDao.insertOrUpdateDocument(document)
    }
}
