package unnamed;

/**
 * The implementation bound for LicenseService.
 */
public class LicenseServiceImpl implements LicenseService {
}
