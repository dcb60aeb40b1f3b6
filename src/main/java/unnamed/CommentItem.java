/*
 * Builds one comment from a JSON node, reading each field once. Several values are stored under
 * two names, so code reading either name sees the same value.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A comment: who (name, alias nickName; avatar; home page uid, alias hpUid; author id, alias
 * userId), when (postTime, alias time), what (content, pictures, alias images), the rating
 * (rating, alias vipLevel: 1 praised, other non-zero negative), whether the user may delete it,
 * and its approvals.
 */
public final class CommentItem implements Serializable {
    public long commentId, homepageUid, hpUid, authorId, userId;
    public String avatarUrl, userName, nickName, postTime, time, content;
    /**
     * The constructor assigns images the same list object as pictures, so anything added to one is
     * seen through the other.
     */
    public ArrayList<String> pictures = new ArrayList<String>(), images;
    public int rating, vipLevel, approvalCount;
    public boolean deletable;

    CommentItem(JsonNode node) {
        commentId = node.getInt("ID");
        homepageUid = hpUid = node.getInt("HpUid");
        authorId = userId = node.getInt("UserID");
        avatarUrl = node.getString("AvatarUrl");
        userName = nickName = node.getString("UserName");
        postTime = time = node.getString("PostTime");
        content = node.getString("Content");
        // Each Pictures entry adds its Url string in order. An empty array leaves pictures empty,
        // not null.
        for (JsonNode picture : node.getList("Pictures")) {
            pictures.add(picture.getString("Url"));
        }
        images = pictures;
        rating = vipLevel = node.getInt("Rating");
        deletable = node.getBoolean("Deletable");
        approvalCount = node.getInt("ApprovalCount");
    }
}
