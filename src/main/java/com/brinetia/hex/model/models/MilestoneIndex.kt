package com.brinetia.hex.model.models

/**
 * The milestones of a user, in order ([User.milestone] is the index).
 */
enum class MilestoneIndex {
    Milestone1
}
