package co.evrato.stubs.server;

import java.util.Arrays;
import java.util.List;

/** The one place where endpoint groups are added to the server. Add yours to the list. */
final class Endpoints {
    static List<Endpoint> all(Store store, Live live) throws java.io.IOException {
        return Arrays.<Endpoint>asList(
                new RealtimeEndpoint(store, live),
                new RegistrationEndpoint(store),
                new UsersEndpoint(store),
                new DailyRewardEndpoint(store),
                new FriendsEndpoint(store),
                new LeaderboardEndpoint(store),
                new OnDemandEndpoint(store),
                new WinnersEndpoint(store, live),
                new ShowControlEndpoint(live),
                new FilesEndpoint(store)
        );
    }
}
