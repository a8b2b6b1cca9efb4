/*
 * Builds FriendsViewModel by hand on the real data chain and drives it against the stub server,
 * also changing server records directly to play the other user. friendsScreenOf writes the user id
 * preference before building the chain and returns only after the first load ends. The first test
 * sends a request through search and add, sees it pending, lets the other user accept it through
 * the server, then checks a freshly built model shows a friend. The second binds the fragment
 * layout to the model and checks that removal first asks, then changes the server's friendship
 * record.
 */
package co.evrato.fancompanion.viewmodels.friends

import android.app.Application
import android.util.TypedValue
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import co.evrato.fancompanion.data.DataStorageSettings
import co.evrato.fancompanion.data.friends.FriendsData
import co.evrato.fancompanion.databinding.FragmentFriendsBinding
import co.evrato.fancompanion.model.friends.FriendDto
import co.evrato.fancompanion.model.friends.FriendshipStatus
import co.evrato.fancompanion.model.injection.NetworkModule
import co.evrato.fancompanion.retrofit.FriendServiceModule
import co.evrato.fancompanion.util.AndroidResourceManager
import co.evrato.fancompanion.util.FriendsManager
import co.evrato.mercury.tools.PrefsTools
import co.evrato.stubs.StubServerRule
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The friends screen's model with the friends module's real chain (FriendsData, FriendsManager,
 * Retrofit) against the stand-in server, wired as FriendsModule does it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FriendsViewModelTest {
    @get:Rule
    val stubs = StubServerRule()

    private fun friendsScreenOf(userId: String): FriendsViewModel {
        PrefsTools.writeString("KEY_USER_ID", userId)
        val app = RuntimeEnvironment.getApplication()
        val storage = DataStorageSettings(AndroidResourceManager(app.resources, TypedValue()))
        val manager = FriendsManager().apply {
            friendServiceModule = FriendServiceModule().apply { networkModule = NetworkModule() }
        }
        val model = FriendsViewModel(FriendsData(storage, manager), FriendsEvents())
        // Waits for the first load; a null loading flag does not count as finished.
        stubs.awaitMain({ model.isLoading.value == false }, 5000)
        return model
    }

    /**
     * A missing LiveData or an unset value both read as no friends.
     */
    private fun FriendsViewModel.friends(): List<FriendDto> = friendsMutableLiveData?.value ?: emptyList()

    private fun accept(by: StubServerRule.SignedUser, from: StubServerRule.SignedUser) {
        val body = JsonObject()
        // The status is sent as the enum's ordinal written as a string.
        body.addProperty("status", FriendshipStatus.FRIEND.ordinal.toString())
        // A PUT on the accepting user's friendship with the requester, as that user answering the
        // request.
        stubs.post("PUT", stubs.gameServiceUrl() + "users/${by.userId}/friendship/${from.userId}", body)
    }

    @Test
    fun aRequestShowsAsPendingAndOnceAcceptedAsAFriend() {
        val ann = stubs.signUp("44", "7700900101", "Ann")
        val bob = stubs.signUp("44", "7700900102", "Bob")
        val screen = friendsScreenOf(ann.userId)

        screen.searchFriend("Bob")
        // The add dialog flag is set once the search has found the user.
        stubs.awaitMain({ screen.isAddUserDialogShown.value == true }, 5000)
        screen.addFriend()
        stubs.awaitMain({ screen.friends().isNotEmpty() }, 5000)

        // single() fails the test unless exactly one row is listed.
        val request = screen.friends().single()
        assertEquals("Bob", request.name)
        assertEquals(FriendshipStatus.PENDING, request.status)
        assertEquals("Pending", request.details)

        accept(by = bob, from = ann)

        // A new model reloads from the server; the old one keeps the list it already had.
        val later = friendsScreenOf(ann.userId).friends().single()
        assertEquals("Bob", later.name)
        assertEquals(FriendshipStatus.FRIEND, later.status)
        assertEquals("Friend", later.details)
    }

    @Test
    fun removingAFriendAsksFirstThenRemoves() {
        val ann = stubs.signUp("44", "7700900103", "Ann")
        val bob = stubs.signUp("44", "7700900104", "Bob")
        // Ann's request to Bob, sent straight to the server so the screen starts with a friend.
        stubs.post("POST", stubs.gameServiceUrl() + "users/${ann.userId}/friendship/${bob.userId}", null)
        accept(by = bob, from = ann)
        val screen = friendsScreenOf(ann.userId)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val binding = FragmentFriendsBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)
        binding.viewModel = screen
        // Without a lifecycle owner the binding would not follow the model's LiveData.
        binding.lifecycleOwner = activity

        // The row's edit button: the friend to remove, then the question.
        screen.confirmedRemoveFriend = screen.friends().single()
        // Only shows the question; the friend is still listed and the server record is unchanged.
        screen.showRemoveFriendState()
        stubs.awaitMain({ binding.confirmationView.root.visibility == View.VISIBLE }, 5000)
        assertEquals("Yes, remove", binding.confirmationView.confirmationYes.text.toString())
        assertEquals(1, screen.friends().size)
        assertEquals("friend", stubs.server().store.friendships.single().state)

        binding.confirmationView.confirmationYes.performClick()
        stubs.awaitMain({ screen.friends().isEmpty() }, 5000)

        // Removal keeps the one friendship record and changes its state to "refused".
        assertEquals("refused", stubs.server().store.friendships.single().state)
        stubs.awaitMain({ binding.confirmationView.root.visibility == View.GONE }, 5000)
        // A freshly loaded screen confirms the removal reached the server.
        assertTrue(friendsScreenOf(ann.userId).friends().isEmpty())
    }
}
