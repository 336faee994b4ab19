/*
 * Implements ReportSource over two Retrofit services: reasons come from the reference service and
 * are cached per subject type, and reports are mapped into a request body and posted. Network
 * outcomes become Result values.
 */
package app.data.report

import api.reference.ReferenceApi
import com.haroldadmin.cnradapter.NetworkResponse
import app.report3.RateLimited
import app.report3.ReferenceKey
import app.report3.ReportModel
import app.report3.ReportReason
import app.report3.ReportSource
import app.report3.ReportSuccess
import app.serializers.IdNameResponse

class ReportRepository(
    private val referenceService: ReferenceApi,
    private val reportService: ReportApi,
) : ReportSource {

    // Report reasons grouped by subject type, loaded once on first use
    private var cache: Map<String, List<IdNameResponse>> = mapOf()

    override suspend fun fetchReferences(key: ReferenceKey): List<ReportReason> {
        // A failed or empty response leaves the map empty, so the next call fetches again.
        if (cache.isEmpty()) {
            cache = when (val result = referenceService.getComplaintReportReasons()) {
                is NetworkResponse.Success -> result.body.data.associate {
                    // If two entries share a type, associate keeps the last one.
                    it.type to it.reasons
                }
                else -> mapOf()
            }
        }
        // A key with no cached entry yields an empty list rather than an error.
        return cache[key.value]?.map {
            ReportReason(
                id = it.id,
                name = it.name
            )
        } ?: emptyList()
    }

    override suspend fun submitReport(
        report: ReportModel
    ): Result<Any> {
        val result = reportService.postReport(
            ReportRequestModel(
                subjectId = report.subjectId.toLong(),
                subjectType = report.subjectType.value,
                reasonId = report.reason.id.toLong(),
                message = report.message.ifEmpty { null }
            )
        )
        return when (result) {
            is NetworkResponse.Success -> Result.success(ReportSuccess)
            is NetworkResponse.ServerError -> when (result.code) {
                // HTTP 429 is returned as a success carrying RateLimited, so callers must check
                // the value, not just isSuccess.
                429 -> Result.success(RateLimited)
                else -> Result.failure(Exception("Unknown error"))
            }
            else -> Result.failure(Exception("UnknownError"))
        }
    }
}
