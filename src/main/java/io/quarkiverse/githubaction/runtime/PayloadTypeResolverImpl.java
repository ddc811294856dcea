/*
 * Maps a GitHub event name to the GHEventPayload subclass that the GitHub API library can parse
 * that event's JSON into. Names must match exactly, case included, and any name not listed yields
 * null, so callers need their own handling for unsupported events.
 */
package io.quarkiverse.githubaction.runtime;

import org.kohsuke.github.GHEventPayload;

public class PayloadTypeResolverImpl implements PayloadTypeResolver {

    /**
     * Each check calls equals on the literal, not on the argument, so a null event never throws
     * and falls through to the final null. Every literal is distinct, so the order of the checks
     * changes only how many comparisons run: "workflow_run" is the 28th test, reached after 27
     * misses.
     */
    @Override
    public Class<? extends GHEventPayload> getPayloadType(String event) {
        if ("check_run".equals(event)) {
            return GHEventPayload.CheckRun.class;
        }
        if ("check_suite".equals(event)) {
            return GHEventPayload.CheckSuite.class;
        }
        if ("commit_comment".equals(event)) {
            return GHEventPayload.CommitComment.class;
        }
        if ("create".equals(event)) {
            return GHEventPayload.Create.class;
        }
        if ("delete".equals(event)) {
            return GHEventPayload.Delete.class;
        }
        if ("deployment".equals(event)) {
            return GHEventPayload.Deployment.class;
        }
        if ("deployment_status".equals(event)) {
            return GHEventPayload.DeploymentStatus.class;
        }
        if ("discussion".equals(event)) {
            return GHEventPayload.Discussion.class;
        }
        if ("fork".equals(event)) {
            return GHEventPayload.Fork.class;
        }
        if ("installation".equals(event)) {
            return GHEventPayload.Installation.class;
        }
        if ("installation_repositories".equals(event)) {
            return GHEventPayload.InstallationRepositories.class;
        }
        if ("issue_comment".equals(event)) {
            return GHEventPayload.IssueComment.class;
        }
        // The event name is plural while the payload class is singular, so "issue" on its own
        // matches nothing and returns null.
        if ("issues".equals(event)) {
            return GHEventPayload.Issue.class;
        }
        if ("label".equals(event)) {
            return GHEventPayload.Label.class;
        }
        if ("ping".equals(event)) {
            return GHEventPayload.Ping.class;
        }
        // Of the project events, only projects_v2_item is mapped; other project event names return
        // null.
        if ("projects_v2_item".equals(event)) {
            return GHEventPayload.ProjectsV2Item.class;
        }
        if ("public".equals(event)) {
            return GHEventPayload.Public.class;
        }
        if ("pull_request".equals(event)) {
            return GHEventPayload.PullRequest.class;
        }
        if ("pull_request_review".equals(event)) {
            return GHEventPayload.PullRequestReview.class;
        }
        if ("pull_request_review_comment".equals(event)) {
            return GHEventPayload.PullRequestReviewComment.class;
        }
        if ("push".equals(event)) {
            return GHEventPayload.Push.class;
        }
        if ("release".equals(event)) {
            return GHEventPayload.Release.class;
        }
        if ("repository".equals(event)) {
            return GHEventPayload.Repository.class;
        }
        if ("star".equals(event)) {
            return GHEventPayload.Star.class;
        }
        if ("status".equals(event)) {
            return GHEventPayload.Status.class;
        }
        if ("workflow_dispatch".equals(event)) {
            return GHEventPayload.WorkflowDispatch.class;
        }
        if ("workflow_job".equals(event)) {
            return GHEventPayload.WorkflowJob.class;
        }
        if ("workflow_run".equals(event)) {
            return GHEventPayload.WorkflowRun.class;
        }
        // Reached for null, empty, differently cased or unlisted names, for example "Push" or
        // "pull_request_target".
        return null;
    }

}
