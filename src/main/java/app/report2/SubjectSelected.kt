package app.report2

import app.report3.ReportSubject

/**
 * Message that makes the reducer store the chosen subject.
 */
internal class SubjectSelected(val subject: ReportSubject) : ReportEffect
