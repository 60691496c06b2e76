package models

/** The issue report the report screen pushes; one class with app.callbacks.IssueReport. */
typealias IssueReport = app.callbacks.IssueReport
