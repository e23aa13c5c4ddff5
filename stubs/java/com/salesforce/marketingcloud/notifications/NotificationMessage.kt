// Stand-in for the marketing-cloud SDK (not served): a push notification's title and text.
package com.salesforce.marketingcloud.notifications

class NotificationMessage(val title: String?, val alert: String)
