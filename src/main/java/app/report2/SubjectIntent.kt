package app.report2

import app.report3.ReportSubject

/**
 * Intent carrying the chosen subject; its handler selects it and loads reasons.
 */
internal class SubjectIntent(val subject: ReportSubject) : DataStoreError()
