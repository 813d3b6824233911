package com.dormeria.plugins.firebase

/**
 * A Marker interface for realtime data that was received from backend.
 */
interface FirebasePayload
