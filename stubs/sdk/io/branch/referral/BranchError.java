// Stand-in for Branch's BranchError (not served here). The stand-in Branch never reports one.
package io.branch.referral;

public class BranchError {
}
