package com.ixrevan.sns.internal.features.data.repository.common

/** Settings shared by the screens: the ids of the exit survey options. */
class CommonRepository(val exitSurveyOptions: List<String>)
