// Stand-in for a push message as Firebase Messaging hands it in: its data pairs.
package com.google.firebase.messaging

class RemoteMessage(val data: Map<String, String>)
