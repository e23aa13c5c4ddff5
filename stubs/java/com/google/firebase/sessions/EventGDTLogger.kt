// Stand-in for Firebase Sessions' logger that hands encoded events to the transport.
package com.google.firebase.sessions

class EventGDTLogger
