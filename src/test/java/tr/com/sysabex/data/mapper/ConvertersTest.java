/*
 * Checks TypeMapper one source and target pair at a time. Each test builds a source object, either
 * from JSON through Gson or with a constructor, asks convertTo for a target class and compares the
 * target's getters with the source fields. The converters are registered when the application
 * starts, and the Robolectric runner creates that application before any convertTo call. A pair
 * with no registered converter must throw.
 */
package tr.com.sysabex.data.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tr.com.sysabex.data.database.upload.SyncDbo;
import tr.com.sysabex.data.network.UploadFileEntity;
import tr.com.sysabex.data.network.FileInfoEntity;
import tr.com.sysabex.data.network.FileMemberEntity;
import tr.com.sysabex.data.network.PrivateShareContactEntity;
import tr.com.sysabex.data.ui.FileItemVo;
import tr.com.sysabex.data.ui.FolderItemVo;
import tr.com.sysabex.data.ui.MediaItemVo;
import tr.com.sysabex.data.ui.MemberItemPrivateShareVo;
import tr.com.sysabex.data.ui.PrivateShareMemberInfoVo;
import tr.com.sysabex.data.ui.SuggestedItemPrivateShareVo;
import tr.com.sysabex.data.ui.upload.BottomSheetItemVo;

/**
 * Server JSON, parsed as the app parses it, goes through TypeMapper to the screens' view objects,
 * with the converters the application (the manifest's) registers when it starts.
 */
@RunWith(RobolectricTestRunner.class)
public class ConvertersTest {
    /**
     * permissions.bitmask 5 is expected back unchanged as the item's permissions, and folder stays
     * false even where the record is converted to a folder.
     */
    private static final String FILE = "{\"uuid\":\"f1\",\"name\":\"photo.jpg\",\"content_type\":\"image/jpeg\",\"folder\":false,"
            + "\"bytes\":2048,\"parentFileUuid\":\"root\",\"accountUuid\":\"acc\",\"metadata\":{},\"permissions\":{\"bitmask\":5}}";

    private static FileInfoEntity entity(String json) {
        return new Gson().fromJson(json, FileInfoEntity.class);
    }

    @Test
    public void fileEntityBecomesFileItem() {
        FileItemVo vo = TypeMapper.convertTo(entity(FILE), FileItemVo.class);
        assertEquals("f1", vo.getUuid());
        assertEquals("photo.jpg", vo.getName());
        assertEquals("root", vo.getParent());
        assertEquals(2048, vo.getLength());
        assertEquals(5, vo.getPermissions());
    }

    @Test
    public void fileEntityBecomesFolderAndMediaItem() {
        // The result's content type is application/directory although the JSON says image/jpeg and
        // folder false, so the folder target sets its own type instead of copying it.
        FolderItemVo folder = TypeMapper.convertTo(entity(FILE.replace("photo.jpg", "Docs")), FolderItemVo.class);
        assertEquals("Docs", folder.getName());
        assertEquals("application/directory", folder.getContentType());
        MediaItemVo media = TypeMapper.convertTo(entity(FILE), MediaItemVo.class);
        assertEquals("f1", media.getUuid());
        assertEquals("image/jpeg", media.getContentType());
    }

    @Test
    public void memberBecomesShareRowAndMemberInfo() {
        // The JSON nests the person under subject; role sits at the top level and type inside
        // subject, and both end up on the flat row.
        FileMemberEntity member = new Gson().fromJson("{\"role\":\"EDITOR\",\"subject\":{\"identifier\":\"u2\",\"type\":\"USER\","
                + "\"name\":\"Ada Lovelace\",\"email\":\"ada@x.org\",\"phoneNumber\":\"555\",\"username\":\"ada@x.org\"}}", FileMemberEntity.class);
        MemberItemPrivateShareVo vo = TypeMapper.convertTo(member, MemberItemPrivateShareVo.class);
        assertEquals("u2", vo.getId());
        assertEquals("Ada Lovelace", vo.getName());
        assertEquals("ada@x.org", vo.getEmail());
        assertEquals("EDITOR", vo.getRole());
        assertEquals("USER", vo.getType());
        PrivateShareMemberInfoVo info = TypeMapper.convertTo(member, PrivateShareMemberInfoVo.class);
        assertEquals("u2", info.getId());
        assertEquals("Ada Lovelace", info.getUserName());
        // For a two-word name the label is the two initials, here A and L.
        assertEquals("AL", info.getUsernameLabel());
        assertEquals("ada@x.org", info.getEmail());
        assertEquals("USER", info.getUserType());
        assertEquals("EDITOR", info.getRole());
    }

    @Test
    public void syncRowBecomesUploadEntity() {
        // The sync row has a null uuid; the converted entity's uuid comes out as an empty string,
        // not null.
        SyncDbo row = new SyncDbo(null, "a.txt", "/sd/a.txt", "h", "p1", false, false, 10L, 5L, "text/plain", "acc");
        UploadFileEntity entity = TypeMapper.convertTo(row, UploadFileEntity.class);
        assertEquals("", entity.getUuid());
        assertEquals("/sd/a.txt", entity.getPath());
        assertEquals("p1", entity.getParentFolderUuid());
        assertEquals(10L, entity.getContentLength());
        assertEquals("acc", entity.getAccountUuid());
    }

    @Test
    public void uploadRowStatusFollowsTheUploadOutcome() {
        UploadFileEntity upload = new UploadFileEntity(7L, "u1", "a.txt", "/sd/a.txt");
        upload.setFailedToUpload(true);
        // With the upload marked failed, error type 4 gives the same-name status; the next case
        // shows that type 0 gives the general error status while the row still carries the type.
        upload.setErrorType(4);
        BottomSheetItemVo row = TypeMapper.convertTo(upload, BottomSheetItemVo.class);
        assertEquals(7L, row.getId());
        assertEquals(BottomSheetItemVo.STATUS_FILE_WITH_SAME_NAME_EXISTS, row.getStatus());
        upload.setErrorType(0);
        row = TypeMapper.convertTo(upload, BottomSheetItemVo.class);
        assertEquals(BottomSheetItemVo.STATUS_ERROR, row.getStatus());
        assertEquals(Integer.valueOf(0), row.getErrorType());
        // Failed is cleared before uploaded is set, so the complete status is checked without both
        // flags set at once.
        upload.setFailedToUpload(false);
        upload.setUploaded(true);
        assertEquals(BottomSheetItemVo.STATUS_COMPLETE, TypeMapper.convertTo(upload, BottomSheetItemVo.class).getStatus());
    }

    @Test
    public void suggestedContactBecomesSuggestionRow() {
        // The name has spaces on both sides and the JSON has no role; the row trims the name and
        // fills in EDITOR as the role.
        PrivateShareContactEntity contact = new Gson().fromJson("{\"identifier\":\"i1\",\"name\":\" Ada \",\"email\":\"ada@x.org\","
                + "\"type\":\"USER\"}", PrivateShareContactEntity.class);
        SuggestedItemPrivateShareVo vo = TypeMapper.convertTo(contact, SuggestedItemPrivateShareVo.class);
        assertEquals("i1", vo.getId());
        assertEquals("Ada", vo.getName());
        assertEquals("EDITOR", vo.getRole());
    }

    @Test
    public void unregisteredPairIsRefused() {
        // A String source with a FileItemVo target has no converter. The test passes only on an
        // UnsupportedOperationException whose message contains not registered; the return skips
        // the throw below, and any other exception type propagates and fails the test.
        try {
            TypeMapper.convertTo("text", FileItemVo.class);
        } catch (UnsupportedOperationException e) {
            assertTrue(e.getMessage().contains("not registered"));
            return;
        }
        // Reached only when convertTo returned normally.
        throw new AssertionError("no converter expected");
    }
}
